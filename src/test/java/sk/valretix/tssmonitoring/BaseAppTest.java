/*
 * Checks BaseApp's log handling against the backend. Log entries go to logDao first. Once the
 * user's log_levels_app and the device registration are set, entries at the listed levels are sent
 * and removed. Here only the error entry leaves and the debug entry stays.
 */
package sk.valretix.tssmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import di.ApplicationModule;
import network.SettingsRepository;
import sk.valretix.tssmonitoring.model.Requests.Logs.MyLog;
import sk.valretix.tssmonitoring.model.UserInfo.User;

@RunWith(RobolectricTestRunner.class)
public class BaseAppTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void logIsKeptInTheStoreAndSentOnceTheDeviceIsRegistered() throws Exception {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();

        app.log("debug", "lifecycle", "Spustenie testu");
        app.log("error", "api_request", "Units (onlines/index)", "500", null);

        List<MyLog> logs = app.logDao.getAll();
        // Both calls, one with three arguments and one with five, land in the store in the order
        // they were made.
        assertEquals(2, logs.size());
        assertEquals("Spustenie testu", logs.get(0).getMessage());
        assertEquals("500", logs.get(1).getComment());

        // As LoginActivity leaves it: the login kept, with which the client gets its token.
        app.getSharedPreferences(ApplicationModule.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("sk.valretix.tssmonitoring.username", "demo")
                .putString("sk.valretix.tssmonitoring.password", SettingsRepository.seal("demo123")).commit();
        // Only error is listed as a level to send.
        app.setUser(new Gson().fromJson("{\"log_levels_app\":[\"error\"]}", User.class));
        app.markDeviceRegistered();
        // Polls up to 100 times, 50 ms apart (about 5 s), while both entries remain, idling the
        // main looper each round so that posted work runs.
        for (int i = 0; i < 100 && app.logDao.getAll().size() == 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<MyLog> left = app.logDao.getAll();
        assertEquals(1, left.size());
        assertTrue(left.get(0).getLevel().getLevel().equals("debug"));
    }
}
