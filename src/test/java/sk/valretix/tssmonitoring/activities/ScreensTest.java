/*
 * Robolectric tests that drive the app's screens end to end against the backend server, which
 * BackendRule starts once for the class. Each test first keeps a login in the app's preferences.
 * It then opens activities directly or through MainActivity with StartTest's helpers, waits on
 * asynchronous loads with waitFor and follows started intents with nextStarted. Finally it checks
 * views, toasts, map markers and routes, and what the server stored, read back through api(). The
 * preferences, the server's data and Robolectric's toast record are shared across a test's steps.
 */
package sk.valretix.tssmonitoring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sk.valretix.tssmonitoring.activities.StartTest.bindUartService;
import static sk.valretix.tssmonitoring.activities.StartTest.demoMain;
import static sk.valretix.tssmonitoring.activities.StartTest.listedUnits;
import static sk.valretix.tssmonitoring.activities.StartTest.mainScreen;
import static sk.valretix.tssmonitoring.activities.StartTest.nextStarted;
import static sk.valretix.tssmonitoring.activities.StartTest.openModule;
import static sk.valretix.tssmonitoring.activities.StartTest.pauseResumedActivities;
import static sk.valretix.tssmonitoring.activities.StartTest.trackResumedActivities;
import static sk.valretix.tssmonitoring.activities.StartTest.waitFor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.GeneralSecurityException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.velmetro.DriveEditFragment;
import di.AuthenticatedClientFactory;
import di.ApiServiceFactory;
import di.ApplicationModule;
import di.GsonFactory;
import di.NetworkModule;
import di.RepositoryFactory;
import di.LoginClientFactory;
import network.ApiService;
import network.LocalRepository;
import network.SettingsRepository;
import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BackendRule;
import sk.valretix.tssmonitoring.model.AccessToken;
import sk.valretix.tssmonitoring.model.Drives.Drive;
import sk.valretix.tssmonitoring.model.Drives.DriveState;
import sk.valretix.tssmonitoring.model.DrivesBookRead.Datum;
import sk.valretix.tssmonitoring.model.Requests.DefaultRequest;
import sk.valretix.tssmonitoring.model.Units.Unit;
import sk.valretix.tssmonitoring.model.UserInfo.MyCenter;
import sk.valretix.tssmonitoring.utils.MyFirebaseMessagingService;
import store.SessionStore;
import utils.SerializationUtils;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * As a class rule it runs one server for every test here, so changes one test makes on the
     * server can be seen by the tests after it.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /** Signed in as LoginActivity leaves it: the client logs in with the kept login. */
    @Before
    public void signIn() throws Exception {
        // Resumed activities are tracked from this point so that the @After step can pause them.
        bindUartService();
        trackResumedActivities();
        keepLogin("demo", "demo123");
    }

    @After
    public void pauseActivities() throws InterruptedException {
        // Pauses the activities tracked since signIn.
        pauseResumedActivities();
    }

    static SharedPreferences prefs() {
        // This is the preferences file the app itself reads, so a login or token written here is
        // what the screens use.
        return RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationModule.PREFERENCES, Context.MODE_PRIVATE);
    }

    static void keepLogin(String user, String password) throws GeneralSecurityException {
        // The password is sealed in the form SettingsRepository expects. commit is synchronous, so
        // the next screen or client already sees the login.
        prefs().edit().putString("sk.valretix.tssmonitoring.username", user).putString("sk.valretix.tssmonitoring.password", SettingsRepository.seal(password)).commit();
    }

    private static String toastText() {
        // Reads the latest toast's text through its custom view, which must be a TextView as
        // ToastMaker builds it; it fails if no toast was shown.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void notificationsListShowsTheFirstPageOfTheServersNotifications() throws Exception {
        // setup() takes the activity through create, start and resume; the list fills
        // asynchronously, so the test waits before counting.
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notificationList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void passwordChangeRefusesAMismatchAndTakesAMatch() throws Exception {
        // The user whose account asks for a new password; demo's stays for the other tests.
        keepLogin("novak", "novak123");
        // signIn runs before every test, so the next test is back on the demo login.
        PasswordChangeActivity activity = Robolectric.buildActivity(PasswordChangeActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.new_password)).setText("nove-heslo1");
        ((EditText) activity.findViewById(R.id.confirm_password)).setText("ine-heslo1");
        activity.findViewById(R.id.change_button).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(toastText().contains(activity.getString(R.string.wrongPassChange)));

        ((EditText) activity.findViewById(R.id.confirm_password)).setText("nove-heslo1");
        activity.findViewById(R.id.change_button).performClick();
        // The mismatch toast is still the latest one, so the wait looks for the success text
        // itself rather than for any toast.
        waitFor(() -> toastText().contains(activity.getString(R.string.passwordChanged)));
        assertTrue(toastText().contains(activity.getString(R.string.passwordChanged)));
    }

    /** The app's own authenticated client, logging in with the kept login. */
    static ApiService api() {
        // Builds the same chain as AuthenticatedApiTest, but on the app's preferences. It
        // therefore logs in with the kept login and shares the stored token with the screens.
        NetworkModule module = new NetworkModule();
        Gson gson = GsonFactory.provide(module);
        ApiService login = ApiServiceFactory.provide(module, LoginClientFactory.provide(module), gson);
        return RepositoryFactory.provide(module, AuthenticatedClientFactory.provide(module, new LocalRepository(prefs(), login), new SettingsRepository(prefs())), gson);
    }

    /** The units as the server lists them. */
    private static List<Unit> units() throws Exception {
        return api().getOnlineIndex("lang=sk").execute().body().getResponse().getData();
    }

    private static UnitActivity openUnit(Unit unit) {
        // The unit goes in as the serializable "unit" extra. MainActivity is skipped, so no user
        // is loaded unless a test opened the main screen first.
        return Robolectric.buildActivity(UnitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnitActivity.class).putExtra("unit", unit)).setup().get();
    }

    private static MapView findMapView(View view) {
        // Searches the view tree depth-first: the first MapView in child order wins, and null
        // means there is none.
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

    /** The map of this MapView, once it is ready. */
    private static GoogleMap mapOf(MapView view) throws InterruptedException {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        // The callback fills the holder once the map is ready; AtomicReference gives the lambda a
        // final reference it can set.
        view.getMapAsync(map::set);
        waitFor(() -> map.get() != null);
        return map.get();
    }

    @Test
    public void unitScreenShowsTheUnitsMarker() throws Exception {
        // units() reads the unit list fresh from the server, so the location matches what the
        // screen is sent.
        Unit unit = units().get(0);
        UnitActivity activity = openUnit(unit);
        GoogleMap map = mapOf(findMapView(activity.getWindow().getDecorView()));
        waitFor(() -> !map.getMarkers().isEmpty());

        Marker marker = map.getMarkers().get(0);
        assertEquals(1, map.getMarkers().size());
        assertEquals(unit.getLocation().getLatLng(), marker.getPosition());
        assertNotNull(marker.getIcon().getBitmap());
        // The presenter zooms to the marker.
        assertEquals(unit.getLocation().getLatLng(), map.getCameraPosition().target);
        assertEquals(14f, map.getCameraPosition().zoom, 0f);
    }

    /** The unit's history tab, on today's day tapped in the calendar: its list of drives, stops and pauses once loaded. */
    private static RecyclerView drivesOfToday(UnitActivity activity) throws Exception {
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        // Selecting the tab in code fires the same listener that a user's tap would.
        navigation.setSelectedItemId(R.id.action_history);
        waitFor(() -> activity.findViewById(R.id.calendar_grid) != null
                && ((GridView) activity.findViewById(R.id.calendar_grid)).getCount() > 0);
        GridView calendar = activity.findViewById(R.id.calendar_grid);
        // Calendar items are LocalDate values. The click goes to today's cell with position and id
        // both set to i, and with no view.
        for (int i = 0; i < calendar.getCount(); i++) {
            if (LocalDate.now().equals(calendar.getItemAtPosition(i))) {
                calendar.performItemClick(null, i, i);
            }
        }
        // The list and its adapter exist only after the day's data loads, so both are checked
        // inside the wait.
        waitFor(() -> activity.findViewById(R.id.list) != null
                && ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount() > 0);
        return activity.findViewById(R.id.list);
    }

    /** Opened with no user loaded, as after the app's process was restarted on this screen. */
    @Test
    public void historyOpensTheDrivesOfTheDayTappedInTheCalendarAndBackReturnsToIt() throws Exception {
        UnitActivity activity = openUnit(units().get(1));
        RecyclerView drives = drivesOfToday(activity);

        assertTrue(drives.getAdapter().getItemCount() > 0);
        activity.onBackPressed();
        // Idling the main looper lets the back navigation finish before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.calendar_grid));
    }

    /** Taps the unit with this registration on the main screen's list; the unit screen it opens. */
    static UnitActivity openListedUnit(MainActivity main, String registration) {
        ListView list = main.findViewById(R.id.list_view);
        for (int i = 0; i < list.getCount(); i++) {
            // The list also holds MyCenter headers, so only Unit rows are compared.
            if (list.getItemAtPosition(i) instanceof Unit && registration.equals(((Unit) list.getItemAtPosition(i)).getVehicleRegistration())) {
                list.performItemClick(null, i, i);
            }
        }
        // Robolectric records started activities instead of launching them, so the intent that the
        // tap started is built into an activity here.
        return Robolectric.buildActivity(UnitActivity.class, nextStarted()).setup().get();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null while the view isn't there yet, so waitFor conditions can be polled before
        // a fragment is shown.
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void aCenterUntickedHidesItsUnitsFromTheList() throws Exception {
        ActivityController<MainActivity> main = demoMain();
        // The centres button starts CustomerListActivity. Main is paused as a real switch would
        // pause it, then resumed after accepting so that it reloads.
        main.get().findViewById(R.id.centers).performClick();
        main.pause();
        CustomerListActivity centers = Robolectric.buildActivity(CustomerListActivity.class, nextStarted()).setup().get();
        ListView list = centers.findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // Tapping the Trnava centre toggles it off.
            if (list.getItemAtPosition(i) instanceof MyCenter && "Trnava".equals(((MyCenter) list.getItemAtPosition(i)).getName())) {
                list.performItemClick(null, i, i);
            }
        }
        centers.findViewById(R.id.accept_button).performClick();
        main.resume();
        // TT-789EF drops out of the server's four units, which leaves three.
        waitFor(() -> listedUnits(main.get()).size() == 3);

        assertEquals(List.of("BA-123AB", "BA-456CD", "NR-321GH"), listedUnits(main.get()));
    }

    /** Taps the map where the unit is: on the marker drawn there. */
    private static void tap(MapView view, GoogleMap map, Unit unit) {
        // Projects the unit's position to screen pixels and sends only an ACTION_UP, 2 pixels
        // above that point.
        Point at = map.getProjection().toScreenLocation(unit.getLocation().getLatLng());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y - 2, 0));
    }

    @Test
    public void theUnitsMapHasAMarkerForEachUnitAndATapOpensIt() throws Exception {
        MainActivity main = demoMain().get();
        main.findViewById(R.id.radio_map).performClick();
        MapView view = findMapView(main.getWindow().getDecorView());
        GoogleMap map = mapOf(view);
        // Three markers rather than four, because two units are merged.
        waitFor(() -> map.getMarkers().size() == 3);
        List<Unit> units = units();
        Set<LatLng> shown = new HashSet<>();
        // Markers seen before the tap are recorded, since the final check asks only that each unit
        // had a marker at one of the two zoom levels.
        map.getMarkers().forEach(marker -> shown.add(marker.getPosition()));

        // The second unit drives near the third: they share one marker until it is tapped, which zooms in to their own.
        tap(view, map, units.get(1));
        LatLng third = units.get(2).getLocation().getLatLng();
        // Runs up to 10 rounds of one second of looper time plus 100 ms of real time, stopping
        // once a marker sits at the third unit's position.
        for (int s = 0; s < 10 && map.getMarkers().stream().noneMatch(marker -> third.equals(marker.getPosition())); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        map.getMarkers().forEach(marker -> shown.add(marker.getPosition()));
        units.forEach(unit -> assertTrue(unit.getVehicleRegistration(), shown.contains(unit.getLocation().getLatLng())));
        tap(view, map, units.get(2));
        // The tap on the third unit's own marker must start UnitActivity with that unit as its
        // extra, compared by id.
        Intent opened = nextStarted();
        assertEquals(UnitActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(units.get(2).getId(), ((Unit) opened.getSerializableExtra("unit")).getId());
    }

    @Test
    public void aWebModuleLoadsItsAddressWithTheTokenCookieAndWithoutAStoredToken() throws Exception {
        // openModule picks the module named Reporty on the main screen and returns the intent that
        // opens it; the module loads the intent's "url" extra.
        Intent intent = openModule(demoMain().get(), "Reporty");
        ModuleActivity module = Robolectric.buildActivity(ModuleActivity.class, intent).setup().get();
        String url = intent.getStringExtra("url");
        WebView web = module.findViewById(R.id.webView);
        waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl()));

        assertTrue(url, url.endsWith("/web/reports"));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The cookie must hold the access token the app stored, read back with the same
        // deserializer the app uses.
        AccessToken token = (AccessToken) SerializationUtils.deserialize(prefs().getString("sk.valretix.tssmonitoring.token", null));
        assertEquals("token=" + token.getAccessToken(), CookieManager.getInstance().getCookie(url));

        // With no token stored, or one that can't be read, the module still loads.
        prefs().edit().remove("sk.valretix.tssmonitoring.token").commit();
        WebView again = Robolectric.buildActivity(ModuleActivity.class, intent).setup().get().findViewById(R.id.webView);
        waitFor(() -> url.equals(shadowOf(again).getLastLoadedUrl()));
        assertEquals(url, shadowOf(again).getLastLoadedUrl());
    }

    @Test
    public void aFuelingIsSavedAndListedAndATachoCorrectionIsTakenButALowerOneRefused() throws Exception {
        UnitActivity activity = openListedUnit(demoMain().get(), "BA-123AB");
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_settings);
        // The fueling form is ready once its currency, unit and fuel defaults are filled in.
        waitFor(() -> "EUR".equals(text(activity, R.id.price_shortcut)) && "l".equals(text(activity, R.id.quantity_shortcut))
                && "Nafta".equals(text(activity, R.id.fuel)));
        ((CheckBox) activity.findViewById(R.id.fueling_use)).setChecked(true);
        ((EditText) activity.findViewById(R.id.price)).setText("61.2");
        ((EditText) activity.findViewById(R.id.quantity)).setText("40.5");
        ((CheckBox) activity.findViewById(R.id.tacho_correction_use)).setChecked(true);
        ((EditText) activity.findViewById(R.id.tacho_correction)).setText("152500");
        // One click sends both the fueling and the tacho correction of 152500.
        activity.findViewById(R.id.add_button).performClick();
        // The screen shows the quantity with the unit shortcut, "40.5 l", once the new fueling is
        // listed first.
        waitFor(() -> "40.5 l".equals(text(activity, R.id.first_quantity)));

        // Read back from the server's first page of 20, the new fueling comes first.
        assertEquals(40.5, api().getFuelings(activity.getUnit().getId(), 1, 20).execute().body().getResponse().getData().get(0).getQuantity(), 0);
        // Searches every toast shown, because a later toast may have replaced the success toast as
        // the latest.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> ((TextView) t.getView()).getText().toString()
                .contains(activity.getString(R.string.tacho_correction_succ))));

        ((CheckBox) activity.findViewById(R.id.fueling_use)).setChecked(false);
        ((EditText) activity.findViewById(R.id.tacho_correction)).setText("152400");
        // With fueling off, only the correction is sent; 152400 is below the 152500 just taken, so
        // it is refused.
        activity.findViewById(R.id.add_button).performClick();
        waitFor(() -> toastText().contains(activity.getString(R.string.correction_bad_tacho)));
        assertTrue(toastText().contains(activity.getString(R.string.correction_bad_tacho)));
    }

    @Test
    public void aDrivesNewTypePurposeAndNoteAreSavedAndListed() throws Exception {
        UnitActivity activity = openListedUnit(demoMain().get(), "BA-456CD");
        RecyclerView drives = drivesOfToday(activity);
        // Reads today's drive states as the server returns them, with the date formatted yyyyMMdd.
        // The index of the first Drive among the stops and pauses is assumed to match the list's
        // row order.
        List<DriveState> day = api().getDrives(new DefaultRequest(DateTimeFormatter.ofPattern("yyyyMMdd").format(LocalDate.now()), activity.getUnit().getId()))
                .execute().body().getResponse().getDriveStates();
        int row = 0;
        while (!(day.get(row) instanceof Drive)) {
            row++;
        }
        // A long press on the drive's row opens its editing.
        View rowView = drives.getLayoutManager().findViewByPosition(row);
        // x is 10 pixels into the row and y is its vertical middle, both in the RecyclerView's
        // coordinates.
        float x = rowView.getX() + 10, y = rowView.getY() + rowView.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        drives.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // One second of looper time between down and up is longer than the long-press timeout, so
        // the hold counts as a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drives.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // A non-empty purpose shows that the editor has loaded the drive.
        waitFor(() -> text(activity, R.id.purpose) != null && !text(activity, R.id.purpose).isEmpty());

        activity.findViewById(R.id.type_private).performClick();
        ((EditText) activity.findViewById(R.id.note)).setText("Cesta do servisu");
        activity.findViewById(R.id.purpose_change_button).performClick();
        Intent choose = nextStarted();
        // DriveTypesActivity is built from the intent the button started, and its position 1 is
        // the Servis type. Its result is passed back by hand with receiveResult, because
        // Robolectric doesn't route results itself.
        DriveTypesActivity types = Robolectric.buildActivity(DriveTypesActivity.class, choose).setup().get();
        ((ListView) types.findViewById(R.id.list)).performItemClick(null, 1, 1);
        shadowOf(activity).receiveResult(choose, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("Servis", text(activity, R.id.purpose));
        activity.findViewById(R.id.save_button).performClick();
        // Saving returns to the list, whose row label then shows the private drive type.
        waitFor(() -> activity.findViewById(R.id.list) != null && activity.findViewById(R.id.drive_type_label) != null
                && activity.getString(R.string.private_drive).equals(text(activity, R.id.drive_type_label)));

        assertEquals(activity.getString(R.string.private_drive), text(activity, R.id.drive_type_label));
        Datum saved = api().getDriveBook(new DefaultRequest(((Drive) day.get(row)).getId())).execute().body().getResponse().getData();
        assertEquals("private", saved.getDriveType());
        // Custom type id "1" is the Servis type picked above.
        assertEquals("1", saved.getDriveCustomTypeId());
        assertEquals("Cesta do servisu", saved.getNote());
    }

    @Test
    public void aTappedPushOpensTheMainScreenOnTheNotificationsList() throws Exception {
        // A device that gets pushes has signed in before: its language is stored, so the main screen doesn't restart in it.
        prefs().edit().putString("sk.valretix.tssmonitoring.userLanguage", "sk").commit();
        // The bundle is in the notification form that RemoteMessage reads, with a title and body,
        // plus the data field unit_notification_log_id.
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "BA-123AB");
        push.putString("gcm.n.body", "Vozidlo opustilo zónu");
        push.putString("unit_notification_log_id", "17");
        // Robolectric creates the service, and the message is handed to it directly, as FCM would
        // deliver it.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Sending the posted notification's content intent acts as the user's tap.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        Intent tapped = nextStarted();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        // The log id 17 from the push reaches MainActivity as its notification_id extra.
        assertEquals("17", tapped.getStringExtra("notification_id"));
        Robolectric.buildActivity(MainActivity.class, tapped).setup();
        // Set up with that intent, MainActivity goes straight on to NotificationActivity.
        assertEquals(NotificationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The unit with the start blocking, a double-status function, beside its lock, a single one. */
    @Test
    public void aDoubleStatusAnswerChangesItsOwnButtonOnly() throws Exception {
        // Picks the first listed unit with a button_double_status function; get() fails the test
        // if no unit has one.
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

    /** Taps today's summary in the unit's history: the map of the drive detail it opens, once ready. */
    private static GoogleMap daysSummaryMap(UnitActivity activity) throws Exception {
        // Opens today's list, and then the summary row opens the drive detail; the appearance of
        // drive_time marks the detail as shown.
        drivesOfToday(activity);
        activity.findViewById(R.id.summary).performClick();
        waitFor(() -> activity.findViewById(R.id.drive_time) != null);
        return mapOf(findMapView(activity.getWindow().getDecorView()));
    }

    @Test
    public void theDaysSummaryOpensTheMapWithItsRoutes() throws Exception {
        GoogleMap map = daysSummaryMap(openUnit(units().get(1)));
        // Routes are drawn after the detail loads, so the test waits on their count.
        waitFor(() -> !map.getPolylines().isEmpty());

        assertTrue(map.getPolylines().size() >= 1);
    }

    /** Of the editing permissions only the tacho and motohours corrections. */
    @Test
    public void theFuelingTabOfAUserWithCorrectionsOnlyTakesItsSpinnerDown() throws Exception {
        // The main screen loads the user, whose permissions the unit screen follows.
        MainActivity main = mainScreen("korektor", "korektor123").get();
        // The list fills only after the user and units have loaded, which the unit screen needs
        // first.
        waitFor(() -> !listedUnits(main).isEmpty());
        UnitActivity activity = openListedUnit(main, "BA-123AB");
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_settings);
        waitFor(() -> activity.findViewById(R.id.tacho_correction) != null && activity.findViewById(R.id.tacho_correction).isShown());

        assertTrue(activity.findViewById(R.id.tacho_correction).isShown());
        // The loading spinner must be down even though this user lacks the other editing
        // permissions.
        assertFalse(activity.getLoadingDialog().isShowing());
    }

    @Test
    public void pagingFromAnEditableDriveToAClosedOneHidesTheEditMenu() throws Exception {
        // BA-123AB's second drive of the day follows the first at once and can't be edited.
        UnitActivity activity = openUnit(units().get(0));
        daysSummaryMap(activity);
        // Paging waits until the loading dialog is down.
        waitFor(() -> !activity.getLoadingDialog().isShowing());
        activity.findViewById(R.id.drive_next_button).performClick();
        activity.findViewById(R.id.drive_next_button).performClick();
        // Two steps on, the drive shown can be edited, so its menu button shows; one more step
        // reaches the closed drive.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.more_button).getVisibility());

        activity.findViewById(R.id.drive_next_button).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.more_button).getVisibility());
    }

    @Test
    public void theDaysDateOpensTheCalendarBeforeTheUserIsLoaded() throws Exception {
        UnitActivity activity = openUnit(units().get(1));
        drivesOfToday(activity);
        // Tapping the date shown above the day's list goes back to the calendar; this unit was
        // opened with openUnit, so no user is loaded.
        activity.findViewById(R.id.history_date_display).performClick();
        waitFor(() -> activity.findViewById(R.id.calendar_grid) != null);

        assertNotNull(activity.findViewById(R.id.calendar_grid));
    }

    /** The editing of a drive that the server doesn't know (any more): it refuses the read and the save. */
    @Test
    public void aRefusedDriveReadTakesTheSpinnerDownAndARefusedSaveStaysInTheEditor() throws Exception {
        UnitActivity activity = openListedUnit(demoMain().get(), "BA-456CD");
        // The server has no drive with this id; DriveEditFragment reads the id from SessionStore
        // when it is shown.
        SessionStore.getInstance().put("DRIVE_ID", "9999");
        activity.showFragment(new DriveEditFragment());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(activity.getLoadingDialog().isShowing());

        // Clearing the toast record means the next wait sees only the toast from the save.
        ShadowToast.reset();
        activity.findViewById(R.id.save_button).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The save button can still be found, which shows the editor was not left.
        assertNotNull(activity.findViewById(R.id.save_button));
        assertTrue(toastText().contains(activity.getString(R.string.unexpected_error)));
        assertFalse(activity.getLoadingDialog().isShowing());
    }

    @Test
    public void theFuelingTabLeftBeforeTheUnitsInformationArrives() throws Exception {
        MainActivity main = mainScreen("korektor", "korektor123").get();
        waitFor(() -> !listedUnits(main).isEmpty());
        UnitActivity activity = openListedUnit(main, "BA-123AB");
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.action_settings);
        // executePendingTransactions makes each tab switch happen at once, so the fueling tab is
        // gone before its data arrives.
        activity.getSupportFragmentManager().executePendingTransactions();
        navigation.setSelectedItemId(R.id.action_map);
        activity.getSupportFragmentManager().executePendingTransactions();
        // Leaving early must not leave the loading dialog up.
        waitFor(() -> !activity.getLoadingDialog().isShowing());

        assertFalse(activity.getLoadingDialog().isShowing());
    }

    /** The tractor's unit information has no units_info row; the server refuses a zero quantity. */
    @Test
    public void aUnitWithoutItsProductGetsTheFirstAndARefusedFuelingTakesTheSpinnerDown() throws Exception {
        UnitActivity activity = openListedUnit(demoMain().get(), "TT-789EF");
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_settings);
        // With no units_info row, the form falls back to the first product, Nafta, in litres.
        waitFor(() -> "Nafta".equals(text(activity, R.id.fuel)) && "l".equals(text(activity, R.id.quantity_shortcut)));
        ((CheckBox) activity.findViewById(R.id.fueling_use)).setChecked(true);
        ((EditText) activity.findViewById(R.id.price)).setText("12");
        ((EditText) activity.findViewById(R.id.quantity)).setText("0.0");
        // A zero quantity passes the form and is then refused by the server.
        activity.findViewById(R.id.add_button).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && toastText().contains(activity.getString(R.string.unexpected_error)));

        assertTrue(toastText().contains(activity.getString(R.string.unexpected_error)));
        assertFalse(activity.getLoadingDialog().isShowing());
    }

    @Test
    public void theFuelingDatePickerIsRecreatedWithTheScreen() throws Exception {
        // The main screen is opened first so that the user is loaded before the unit screen.
        demoMain();
        // Built through an ActivityController so that the screen can be recreated.
        ActivityController<UnitActivity> unit = Robolectric.buildActivity(UnitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnitActivity.class).putExtra("unit", units().get(0))).setup();
        ((BottomNavigationView) unit.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_settings);
        waitFor(() -> unit.get().findViewById(R.id.dateSelector) != null);
        unit.get().findViewById(R.id.dateSelector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and builds a new one, as a configuration change would.
        unit.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The old screen's picker is gone with it; the new one's is showing.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DatePickerDialog && d.isShowing()).count());
    }
}
