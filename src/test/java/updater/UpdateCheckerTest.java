/*
 * Runs UpdateChecker against versions that the test sets as system properties under remote_config
 * keys, and records which callback fires. The check helper builds a checker for one app version.
 * It then drains the main looper and returns the callback's kind followed by its message.
 * clearConfig removes both properties after each test, so a later test sees no versions.
 */
package updater;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import updatesource.VersionCheckRequest;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    @After
    public void clearConfig() {
        System.clearProperty("remote_config.minimum_version");
        System.clearProperty("remote_config.latest_version");
    }

    /**
     * The result is a short string such as "must 1.10.0", naming the callback that fired and the
     * message it received.
     */
    private String check(String version) {
        StringBuilder outcome = new StringBuilder();
        new UpdateChecker(new VersionCheckRequest(RuntimeEnvironment.getApplication(), FirebaseRemoteConfig.getInstance(), version), new UpdateCallback() {
            @Override
            public void onMustUpdate(String message, String error) {
                outcome.append("must ").append(message);
            }

            @Override
            public void onShouldUpdate(String message, String error) {
                outcome.append("should ").append(message);
            }

            @Override
            public void onUpToDate(String message, String error) {
                outcome.append("on ").append(message);
            }

            @Override
            public void onError(String message, Throwable exception) {
                outcome.append("error");
            }
        }).check();
        // Callbacks that were posted to the main looper only run when it is idled here, before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return outcome.toString();
    }

    @Test
    public void versionIsComparedWithTheMinimumAndTheLatest() {
        System.setProperty("remote_config.minimum_version", "1.5.0");
        System.setProperty("remote_config.latest_version", "1.10.0");

        // 1.4.9 is below the minimum 1.5.0, so the user must update. The message is the latest
        // version.
        assertEquals("must 1.10.0", check("1.4.9"));
        assertEquals("should 1.10.0", check("1.5.1"));
        // 1.9.12 is expected to sort below 1.10.0, so parts are compared as numbers. As text,
        // "1.9.12" would sort after "1.10.0".
        assertEquals("should 1.10.0", check("1.9.12"));
        // "1.10" is expected to count as equal to 1.10.0, as if the missing part were zero.
        assertEquals("on 1.10.0", check("1.10"));
        assertEquals("on 1.10.0", check("1.10.1"));
    }

    @Test
    public void noVersionsInTheConfigLeadOn() {
        // With neither property set, the result is up to date with an empty message. A null
        // message would have appended "null".
        assertEquals("on ", check("1.5.1"));
    }
}
