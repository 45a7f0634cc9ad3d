package sk.valretix.tssmonitoring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.model.Units.Unit;
import sk.valretix.tssmonitoring.utils.UartService;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0, Path.of("stubs/server/data.json"));
        System.setProperty("sk.valretix.tssmonitoring.api", "http://localhost:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Robolectric binds a service only to a binder it is given: the UART service's own. */
    @Before
    public void bindUart() {
        bindUartService();
    }

    static void bindUartService() {
        Application app = RuntimeEnvironment.getApplication();
        UartService service = Robolectric.buildService(UartService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UartService.class), service.onBind(null));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void splashWithNoTokenLeadsToLogin() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    static LoginActivity logIn(String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_text)).setText("demo");
        ((EditText) login.findViewById(R.id.password_edit_text)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    @Test
    public void loginWithTheRightPasswordReachesTheUnitList() throws Exception {
        LoginActivity login = logIn("demo123");

        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity first = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The first users/me answer stores the account's language and restarts the screen in it.
        waitFor(first::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        waitFor(() -> main.findViewById(R.id.list_view) != null && ((ListView) main.findViewById(R.id.list_view)).getCount() > 0);

        // The server's four units, under the headers of the user's centers and groups.
        ListView list = main.findViewById(R.id.list_view);
        List<String> units = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof Unit) {
                units.add(((Unit) list.getItemAtPosition(i)).getVehicleRegistration());
            }
        }
        assertEquals(4, units.size());
        assertTrue(units.contains("BA-123AB"));
    }

    @Test
    public void wrongPasswordKeepsTheLoginWithItsMessage() throws Exception {
        LoginActivity login = logIn("wrong");

        assertFalse(login.isFinishing());
        assertNull(nextStarted());
        assertEquals("", ((EditText) login.findViewById(R.id.password_edit_text)).getText().toString());
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertTrue(toast.getText().toString().contains(login.getString(R.string.wrong_credentials)));
    }
}
