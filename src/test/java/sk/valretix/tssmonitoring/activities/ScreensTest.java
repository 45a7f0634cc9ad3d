package sk.valretix.tssmonitoring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sk.valretix.tssmonitoring.activities.StartTest.bindUartService;
import static sk.valretix.tssmonitoring.activities.StartTest.waitFor;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import di.ApplicationModule;
import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /** Signed in as LoginActivity leaves it: the client logs in with the kept login. */
    @Before
    public void signIn() {
        bindUartService();
        RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationModule.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("sk.valretix.tssmonitoring.username", "demo")
                .putString("sk.valretix.tssmonitoring.password", "demo123").commit();
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void notificationsListShowsTheFirstPageOfTheServersNotifications() throws Exception {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notificationList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void passwordChangeRefusesAMismatchAndTakesAMatch() throws Exception {
        // The user whose account asks for a new password; demo's stays for the other tests.
        RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationModule.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("sk.valretix.tssmonitoring.username", "novak")
                .putString("sk.valretix.tssmonitoring.password", "novak123").commit();
        PasswordChangeActivity activity = Robolectric.buildActivity(PasswordChangeActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.new_password)).setText("nove-heslo1");
        ((EditText) activity.findViewById(R.id.confirm_password)).setText("ine-heslo1");
        activity.findViewById(R.id.change_button).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(toastText().contains(activity.getString(R.string.wrongPassChange)));

        ((EditText) activity.findViewById(R.id.confirm_password)).setText("nove-heslo1");
        activity.findViewById(R.id.change_button).performClick();
        waitFor(() -> toastText().contains(activity.getString(R.string.passwordChanged)));
        assertTrue(toastText().contains(activity.getString(R.string.passwordChanged)));
    }
}
