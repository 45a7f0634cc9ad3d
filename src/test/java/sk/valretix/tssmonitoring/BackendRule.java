package sk.valretix.tssmonitoring;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.nio.file.Path;

import backend.BackendServer;
import keystore.AndroidKeyStore;

/**
 * Runs the backend stand-in for a test class, on the port in the system property backend.port or a
 * free one, and points the app's client at it before the app is created; the device's Keystore is its stand-in.
 */
public class BackendRule extends ExternalResource {

    private static final Path DATA = Path.of("stubs/server/data.json");

    private BackendServer server;
    private int port;

    @Override
    protected void before() throws Throwable {
        AndroidKeyStore.install();
        // The backend.port property fixes the port; 0 takes a free one.
        server = BackendServer.start(Integer.getInteger("backend.port", 0), DATA);
        // Kept so that restart() binds the same port and the client's base URL stays valid.
        port = server.port();
        // As a ClassRule this runs before the application is created, so the app's client takes
        // this URL.
        System.setProperty("sk.valretix.tssmonitoring.api", "http://localhost:" + port + "/");
    }

    /** Stops the server, as when the backend can't be reached; restart() brings it back on its port. */
    public void stop() {
        server.stop();
    }

    public void restart() throws IOException {
        server = BackendServer.start(port, DATA);
    }

    @Override
    protected void after() {
        // Stops whichever server is current, including one started by restart().
        server.stop();
    }
}
