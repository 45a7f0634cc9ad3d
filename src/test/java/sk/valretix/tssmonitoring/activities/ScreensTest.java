package sk.valretix.tssmonitoring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static sk.valretix.tssmonitoring.activities.StartTest.bindUartService;
import static sk.valretix.tssmonitoring.activities.StartTest.waitFor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import sk.valretix.tssmonitoring.model.Units.Unit;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /** Signed in as LoginActivity leaves it: the client logs in with the kept login. */
    @Before
    public void signIn() {
        bindUartService();
        keepLogin("demo", "demo123");
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationModule.PREFERENCES, Context.MODE_PRIVATE);
    }

    static void keepLogin(String user, String password) {
        prefs().edit().putString("sk.valretix.tssmonitoring.username", user).putString("sk.valretix.tssmonitoring.password", password).commit();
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
        keepLogin("novak", "novak123");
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

    /** The app's own authenticated client, logging in with the kept login. */
    static ApiService api() {
        NetworkModule module = new NetworkModule();
        Gson gson = GsonFactory.provide(module);
        ApiService login = ApiServiceFactory.provide(module, RetrofitFactory.provide(module), gson);
        return RepositoryFactory.provide(module, ApiFactory.provide(module, new LocalRepository(prefs(), login), new SettingsRepository(prefs())), gson);
    }

    /** The units as the server lists them. */
    private static List<Unit> units() throws Exception {
        return api().getOnlineIndex("lang=sk").execute().body().getResponse().getData();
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

    @Test
    public void historyOpensTheDrivesOfTheDayTappedInTheCalendar() throws Exception {
        UnitActivity activity = openUnit(units().get(1));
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

        RecyclerView drives = activity.findViewById(R.id.list);
        assertTrue(drives.getAdapter().getItemCount() > 0);
    }
}
