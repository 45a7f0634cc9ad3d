package sk.valretix.tssmonitoring;

import org.junit.rules.ExternalResource;

import java.nio.file.Path;

import backend.BackendServer;

/**
 * Runs the backend stand-in for a test class, on the port in the system property backend.port or a
 * free one, and points the app's client at it before the app is created.
 */
public class BackendRule extends ExternalResource {

    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(Integer.getInteger("backend.port", 0), Path.of("stubs/server/data.json"));
        System.setProperty("sk.valretix.tssmonitoring.api", "http://localhost:" + server.port() + "/");
    }

    @Override
    protected void after() {
        server.stop();
    }
}
