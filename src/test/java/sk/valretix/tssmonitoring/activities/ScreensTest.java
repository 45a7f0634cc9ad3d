package sk.valretix.tssmonitoring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sk.valretix.tssmonitoring.activities.StartTest.bindUartService;
import static sk.valretix.tssmonitoring.activities.StartTest.nextStarted;
import static sk.valretix.tssmonitoring.activities.StartTest.waitFor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import di.ApiFactory;
import di.ApiServiceFactory;
import di.ApplicationModule;
import di.GsonFactory;
import di.NetworkModule;
import di.RepositoryFactory;
import di.RetrofitFactory;
import network.ApiService;
import network.LocalRepository;
import network.SettingsRepository;
import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BackendRule;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.Units.Unit;
import sk.valretix.tssmonitoring.utils.MyFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /** Signed in as LoginActivity leaves it: the client logs in with the kept login. */
    @Before
    public void signIn() {
        bindUartService();
        signInAs("demo", "demo123");
    }

    private static void signInAs(String username, String password) {
        RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationModule.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("sk.valretix.tssmonitoring.username", username)
                .putString("sk.valretix.tssmonitoring.password", password).commit();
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
        signInAs("novak", "novak123");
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

    @Test
    public void aTappedPushOpensTheMainScreenOnTheNotificationsList() throws Exception {
        // A device that gets pushes has signed in before: its language is stored, so the main screen doesn't restart in it.
        RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationModule.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("sk.valretix.tssmonitoring.userLanguage", "sk").commit();
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "BA-123AB");
        push.putString("gcm.n.body", "Vozidlo opustilo zónu");
        push.putString("unit_notification_log_id", "17");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        Intent tapped = nextStarted();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("17", tapped.getStringExtra("notification_id"));
        Robolectric.buildActivity(MainActivity.class, tapped).setup();
        assertEquals(NotificationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The units as the server lists them, through the app's own authenticated client. */
    private static List<Unit> units() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationModule.PREFERENCES, Context.MODE_PRIVATE);
        NetworkModule module = new NetworkModule();
        Gson gson = GsonFactory.provide(module);
        ApiService login = ApiServiceFactory.provide(module, RetrofitFactory.provide(module), gson);
        ApiService api = RepositoryFactory.provide(module, ApiFactory.provide(module, new LocalRepository(prefs, login), new SettingsRepository(prefs)), gson);
        return api.getOnlineIndex("lang=sk").execute().body().getResponse().getData();
    }

    private static UnitActivity openUnit(Unit unit) {
        return Robolectric.buildActivity(UnitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnitActivity.class).putExtra("unit", unit)).setup().get();
    }

    private static MapView findMapView(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = findMapView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void unitScreenShowsTheUnitsMarker() throws Exception {
        Unit unit = units().get(0);
        UnitActivity activity = openUnit(unit);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        findMapView(activity.getWindow().getDecorView()).getMapAsync(map::set);
        waitFor(() -> map.get() != null && !map.get().getMarkers().isEmpty());

        Marker marker = map.get().getMarkers().get(0);
        assertEquals(1, map.get().getMarkers().size());
        assertEquals(unit.getLocation().getLatLng(), marker.getPosition());
        assertNotNull(marker.getIcon().getBitmap());
        // The presenter zooms to the marker.
        assertEquals(unit.getLocation().getLatLng(), map.get().getCameraPosition().target);
        assertEquals(14f, map.get().getCameraPosition().zoom, 0f);
    }

    /** The unit with the start blocking, a double-status function, beside its lock, a single one. */
    @Test
    public void aDoubleStatusAnswerChangesItsOwnButtonOnly() throws Exception {
        Unit unit = units().stream().filter(u -> u.getFunctions().stream().anyMatch(f -> f.getType().equals("button_double_status"))).findFirst().get();
        UnitActivity activity = openUnit(unit);
        TextView state = activity.findViewById(R.id.function_double_circle_text_1);
        TextView lock = activity.findViewById(R.id.function1_text);
        waitFor(() -> state.getText().length() > 0);
        String lockBefore = lock.getText().toString();
        assertEquals(View.GONE, activity.findViewById(R.id.function2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.more_button).getVisibility());

        activity.findViewById(R.id.function_double_right_1).performClick();
        // The tap shows the next state at once; blanked, it shows when the server's answer writes it.
        state.setText("");
        waitFor(() -> state.getText().length() > 0);

        assertEquals("Štart blokovaný", state.getText().toString());
        assertEquals(lockBefore, lock.getText().toString());
    }

    /** The history tab, on the day tapped in its calendar: today. */
    private static RecyclerView drivesOfToday(UnitActivity activity) throws Exception {
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.action_history);
        waitFor(() -> activity.findViewById(R.id.calendar_grid) != null
                && ((GridView) activity.findViewById(R.id.calendar_grid)).getCount() > 0);
        GridView calendar = activity.findViewById(R.id.calendar_grid);
        for (int i = 0; i < calendar.getCount(); i++) {
            if (LocalDate.now().equals(calendar.getItemAtPosition(i))) {
                calendar.performItemClick(null, i, i);
            }
        }
        waitFor(() -> activity.findViewById(R.id.list) != null
                && ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount() > 0);
        return activity.findViewById(R.id.list);
    }

    @Test
    public void historyOpensTheDrivesOfTheDayTappedInTheCalendar() throws Exception {
        RecyclerView drives = drivesOfToday(openUnit(units().get(1)));

        assertTrue(drives.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theDaysSummaryOpensTheMapWithItsRoutes() throws Exception {
        UnitActivity activity = openUnit(units().get(1));
        drivesOfToday(activity);
        activity.findViewById(R.id.summary).performClick();
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        waitFor(() -> activity.findViewById(R.id.drive_time) != null);
        findMapView(activity.getWindow().getDecorView()).getMapAsync(map::set);
        waitFor(() -> map.get() != null && !map.get().getPolylines().isEmpty());

        assertTrue(map.get().getPolylines().size() >= 1);
    }

    /** Of the editing permissions only the tacho and motohours corrections. */
    @Test
    public void theFuelingTabOfAUserWithCorrectionsOnlyTakesItsSpinnerDown() throws Exception {
        signInAs("korektor", "korektor123");
        RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationModule.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("sk.valretix.tssmonitoring.userLanguage", "sk").commit();
        // The main screen loads the user, whose permissions the unit screen follows.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ((BaseApp) RuntimeEnvironment.getApplication()).getUserInfo() != null);
        UnitActivity activity = openUnit(units().get(0));
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_settings);
        waitFor(() -> activity.findViewById(R.id.tacho_correction) != null && activity.findViewById(R.id.tacho_correction).isShown());

        assertTrue(activity.findViewById(R.id.tacho_correction).isShown());
        assertFalse(activity.getLoadingDialog().isShowing());
    }
}
