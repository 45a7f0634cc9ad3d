/*
 * Robolectric tests that take the app from the splash through login, the main screen, the about
 * page and logout against BackendRule's server, and run the BLE scanner against UartUnit devices.
 * Every test starts with the UART service's binder registered and a lifecycle callback recording
 * resumed activities; after each test, those activities are paused and the main looper drained, so
 * their timers and late answers don't reach the next test. Logging in chains logIn, then
 * mainAfterLogin, whose first main screen restarts itself, then listedUnits polled through
 * waitFor. Tests that set system properties or stop the backend restore them in finally.
 */
package sk.valretix.tssmonitoring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sk.valretix.tssmonitoring.activities.ScreensTest.api;
import static sk.valretix.tssmonitoring.activities.ScreensTest.keepLogin;
import static sk.valretix.tssmonitoring.activities.ScreensTest.openListedUnit;
import static sk.valretix.tssmonitoring.activities.ScreensTest.prefs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import bleunit.UartUnit;
import common.ConnectionState;
import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BackendRule;
import sk.valretix.tssmonitoring.model.Default;
import sk.valretix.tssmonitoring.model.Requests.FirebaseRequest;
import sk.valretix.tssmonitoring.model.UserInfo.Module;
import sk.valretix.tssmonitoring.model.Units.Function;
import sk.valretix.tssmonitoring.model.Units.Unit;
import sk.valretix.tssmonitoring.utils.UartDeviceScanner;
import sk.valretix.tssmonitoring.utils.UartService;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * One server serves the whole class; the offline test stops it and restarts it in its finally
     * block.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /** Robolectric binds a service only to a binder it is given: the UART service's own. */
    @Before
    public void bindUart() {
        bindUartService();
        // The callback only adds on resume and removes on pause; the static set is emptied again
        // after each test.
        trackResumedActivities();
    }

    @After
    public void pauseActivities() throws InterruptedException {
        pauseResumedActivities();
    }

    /** The activities that a test leaves resumed: their refresh timers run on threads of their own, and would land in the next test. */
    private static final Set<Activity> resumed = new HashSet<>();

    static void trackResumedActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumed.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Pauses them, as leaving them would, which stops their timers, and lets the answers still on their way arrive. */
    static void pauseResumedActivities() throws InterruptedException {
        // Iterates a copy, because callActivityOnPause fires onActivityPaused, which removes the
        // activity from resumed; iterating the set itself would throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(resumed)) {
            new Instrumentation().callActivityOnPause(activity);
        }
        resumed.clear();
        // The sleep gives background threads time to post their answers, so the idle below runs
        // them now rather than in the next test.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void bindUartService() {
        Application app = RuntimeEnvironment.getApplication();
        UartService service = Robolectric.buildService(UartService.class).create().get();
        // Hands the binder returned by this instance's onBind to the shadow application, so a
        // bindService for the UartService component connects to this service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UartService.class), service.onBind(null));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 400 rounds of 25 ms, about 10 s, without failing; a condition that never
        // holds shows up only in the caller's assertions.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // This last idle runs whatever the final sleep let arrive, even when the condition already
        // held on the first check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        // Each call takes the intent off the queue and returns null once it is empty, so the order
        // of calls matters across a test.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void splashWithNoTokenLeadsToLogin() throws Exception {
        // With no token stored, the splash goes straight to the login.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mustUpdateHidesNotNowAndShouldUpdatesNotNowLeadsOnToLogin() throws Exception {
        // A minimum of 2.0 is above the app's version 1.5.1, checked in the about test, so the
        // update is compulsory.
        System.setProperty("remote_config.minimum_version", "2.0");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            UpdateActivity must = Robolectric.buildActivity(UpdateActivity.class, nextStarted()).setup().get();
            assertEquals(View.GONE, must.findViewById(R.id.not_update_button).getVisibility());
            // Back is ignored on a compulsory update, so the screen stays open.
            must.onBackPressed();
            assertFalse(must.isFinishing());

            // Now 1.5.1 meets the minimum 1.0 but is below the latest 2.0: the update is offered
            // and can be skipped.
            System.setProperty("remote_config.minimum_version", "1.0");
            System.setProperty("remote_config.latest_version", "2.0");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Intent offer = nextStarted();
            UpdateActivity should = Robolectric.buildActivity(UpdateActivity.class, offer).setup().get();
            should.findViewById(R.id.not_update_button).performClick();
            assertTrue(should.isFinishing());
            // Delivers the update screen's result code to the splash as if it had been started for
            // a result, after which the splash opens the login.
            shadowOf(splash).receiveResult(offer, shadowOf(should).getResultCode(), null);
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            // Cleared even on failure, so later tests see the defaults.
            System.clearProperty("remote_config.minimum_version");
            System.clearProperty("remote_config.latest_version");
        }
    }

    static LoginActivity logIn(String user, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_text)).setText(user);
        ((EditText) login.findViewById(R.id.password_edit_text)).setText(password);
        ((CompoundButton) login.findViewById(R.id.switch_remember_me)).setChecked(true);
        login.findViewById(R.id.login_button).performClick();
        // Returns on either outcome: a finish on success, or a toast on refusal.
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    /** Logs in and follows the login to the main screen. */
    static ActivityController<MainActivity> mainScreen(String user, String password) throws Exception {
        logIn(user, password);
        return mainAfterLogin();
    }

    /** The main screen that a finished login started, after the first users/me answer restarts it in the account's language. */
    static ActivityController<MainActivity> mainAfterLogin() throws Exception {
        // Two queued intents are taken in turn: the one the login started, then the one the first
        // main screen starts when it finishes.
        MainActivity first = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        waitFor(first::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
    }

    /** The registrations of the units on the main screen's list, under the headers of the user's centers and groups. */
    static List<String> listedUnits(MainActivity main) {
        ListView list = main.findViewById(R.id.list_view);
        List<String> units = new ArrayList<>();
        // A null list view, as before the layout is in place, yields an empty result, so waitFor
        // simply keeps polling; header rows are skipped by the instanceof check.
        for (int i = 0; list != null && i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof Unit) {
                units.add(((Unit) list.getItemAtPosition(i)).getVehicleRegistration());
            }
        }
        return units;
    }

    /** demo's main screen with the units listed. */
    static ActivityController<MainActivity> demoMain() throws Exception {
        ActivityController<MainActivity> main = mainScreen("demo", "demo123");
        waitFor(() -> !listedUnits(main.get()).isEmpty());
        return main;
    }

    @Test
    public void loginWithTheRightPasswordReachesTheUnitList() throws Exception {
        List<String> units = listedUnits(demoMain().get());

        // demo's account sees four units.
        assertEquals(4, units.size());
        assertTrue(units.contains("BA-123AB"));
        // The password is kept sealed, and the client still logs in with it when it has no token.
        assertFalse(prefs().getString("sk.valretix.tssmonitoring.password", "").contains("demo123"));
        // With the token gone, the api call below can succeed only by logging in again with the
        // stored password.
        prefs().edit().remove("sk.valretix.tssmonitoring.token").commit();
        assertTrue(api().getCurrentUser().execute().isSuccessful());
    }

    /** Signed in once with "remember me", then started again with no network and no backend. */
    @Test
    public void withoutANetworkTheStartShowsTheCachedUnits() throws Exception {
        // The list follows the user and the offline units, which are then cached.
        List<String> online = listedUnits(demoMain().get());
        // The empty loop drains every queued intent, so the next nextStarted returns what the
        // offline start opens.
        while (nextStarted() != null) {
            // Drops what the first start opened.
        }
        // No active network and no server, so every request in this start fails.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        backend.stop();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
            // The units come with the 15 s refresh's next tick.
            waitFor(() -> !listedUnits(main).isEmpty());
            // Each wait stops after about 10 s, so together they cover up to about 20 s, enough
            // for the 15 s refresh tick.
            waitFor(() -> !listedUnits(main).isEmpty());

            // The offline list must match the one shown online, in the same order.
            assertEquals(online, listedUnits(main));
        } finally {
            // Restarted in finally, so later tests reach the server even when this one fails.
            backend.restart();
        }
    }

    @Test
    public void loginLinksOpenTheirPagesAndAboutShowsTheVersionAndRates() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.security_privacy).performClick();
        // Each link click starts an intent carrying the page's URL; the intents are taken in the
        // order the clicks made them.
        assertEquals(login.getString(R.string.privacy_policy_url), nextStarted().getDataString());
        login.findViewById(R.id.terms_of_service).performClick();
        assertEquals(login.getString(R.string.terms_of_service_url), nextStarted().getDataString());

        // The module's title is Slovak because demo's account language is sk.
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class, openModule(demoMain().get(), "O aplikácii")).setup().get();
        assertEquals(about.getString(R.string.version, "1.5.1"), ((TextView) about.findViewById(R.id.version_text)).getText().toString());
        about.findViewById(R.id.rate_button).performClick();
        assertEquals("market://details?id=" + about.getPackageName(), nextStarted().getDataString());
    }

    /** Taps the drawer's module with this title; the screen it starts. */
    static Intent openModule(MainActivity main, String title) {
        ListView modules = main.findViewById(R.id.menu_list);
        for (int i = 0; i < modules.getCount(); i++) {
            // Every module with a matching title is clicked; with no match, the result is whatever
            // intent was already queued, or null.
            if (title.equals(((Module) modules.getItemAtPosition(i)).getTitle())) {
                modules.performItemClick(null, i, i);
            }
        }
        return nextStarted();
    }

    @Test
    public void mainScreenLoadsTheUserAndSendsNovakToThePasswordChange() throws Exception {
        MainActivity main = mainScreen("demo", "demo123").get();
        // The login view may not exist yet, or may still be empty until the users/me answer
        // arrives.
        waitFor(() -> main.findViewById(R.id.login) != null && ((TextView) main.findViewById(R.id.login)).length() > 0);

        assertEquals("Demo Dispečer", ((TextView) main.findViewById(R.id.login)).getText().toString());
        ListView modules = main.findViewById(R.id.menu_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < modules.getCount(); i++) {
            titles.add(((Module) modules.getItemAtPosition(i)).getTitle());
        }
        // The drawer lists the account's modules in the order and language the server gives them.
        assertEquals(List.of("Notifikácie", "Zmena hesla", "O aplikácii", "Reporty"), titles);
        assertEquals("sk", prefs().getString("sk.valretix.tssmonitoring.userLanguage", null));

        // novak's account asks for a new password; the server's "cz" is kept as Android's "cs".
        MainActivity novak = mainScreen("novak", "novak123").get();
        // For the second account, the first main screen finishes and starts the password change
        // instead of restarting itself.
        waitFor(novak::isFinishing);
        Intent next = nextStarted();
        assertEquals(PasswordChangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("novak", next.getStringExtra("username"));
        assertEquals("cs", prefs().getString("sk.valretix.tssmonitoring.userLanguage", null));
    }

    /** host's account has no language and no badge, and its device's registration is refused. */
    @Test
    public void anAccountWithoutALanguageOrABadgeReachesTheMainScreenAndARefusedRegistrationIsShown() throws Exception {
        MainActivity main = mainScreen("host", "host123").get();
        // The toast comes from the refused device registration, after the main screen has loaded.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Hosť", ((TextView) main.findViewById(R.id.login)).getText().toString());
        // With no language on the account, English is stored.
        assertEquals("en", prefs().getString("sk.valretix.tssmonitoring.userLanguage", null));
        assertTrue(((TextView) ShadowToast.getLatestToast().getView()).getText().toString().contains(main.getString(R.string.unexpected_error)));
        // The loading dialog is closed even though the registration failed.
        assertFalse(main.loadingDialog.isShowing());
    }

    @Test
    public void logOutDeregistersTheDeviceDropsTheTokenAndOpensTheLogin() throws Exception {
        MainActivity main = demoMain().get();
        main.findViewById(R.id.logout).performClick();
        waitFor(main::isFinishing);

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logging out removes the stored token.
        assertFalse(prefs().contains("sk.valretix.tssmonitoring.token"));
        // The server no longer knows the device's push token: deregistering it again is refused.
        keepLogin("demo", "demo123");
        // The device's current push token, which the logout deregistered.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        Default answer = api().deregisterDevice(new FirebaseRequest(token)).execute().body();
        // The answer comes back with an error in its default data: the server refuses the second
        // deregistration.
        assertNotNull(answer.getResponse().getDefaultData().getError());
    }

    @Test
    public void wrongPasswordKeepsTheLoginWithItsMessage() throws Exception {
        LoginActivity login = logIn("demo", "wrong");

        assertFalse(login.isFinishing());
        assertNull(nextStarted());
        // The password field is emptied after a refused login, while the login screen stays open.
        assertEquals("", ((EditText) login.findViewById(R.id.password_edit_text)).getText().toString());
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertTrue(toast.getText().toString().contains(login.getString(R.string.wrong_credentials)));
    }

    /** The data's BLE unit TSS-BLE-0003, its stand-in in stubs/ble, with its lock shut. */
    private static UartUnit bleUnit() {
        // The check and authentication commands given here are the ones the app must write; the
        // tests read them back from unit.written.
        UartUnit unit = new UartUnit("TSS-BLE-0003", "00:11:22:33:44:55", "AT+CHECK", "AT+AUTH=4711");
        // A LOCK value of 1 is what the app reports as the state "locked".
        unit.values.put("LOCK", "1");
        return unit;
    }

    /** demo's main screen with Bluetooth and location turned on as the app asks: scanning for the units. */
    private static ActivityController<MainActivity> scanningMain() throws Exception {
        // Every permission the app asks for is granted beforehand, so no request dialog stops the
        // scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ActivityController<MainActivity> main = mainScreen("demo", "demo123");
        // Waits until the main screen has started its first request to turn something on.
        waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);

        // The user turns Bluetooth on, then location: Play services, which would check the location settings, don't exist
        // here, so the location dialog's OK comes as its result (request code 2).
        main.pause();
        shadowOf(main.get()).receiveResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Activity.RESULT_OK, null);
        shadowOf(main.get()).callOnActivityResult(2, Activity.RESULT_OK, null);
        main.resume();
        waitFor(() -> main.get().bluetoothHelper.getState() == ConnectionState.SCANNING);
        return main;
    }

    /** Found by the scan, connected, authenticated, its lock read. */
    @Test
    public void theBleUnitIsConnectedAuthenticatedAndItsLockRead() throws Exception {
        UartUnit unit = bleUnit();
        UartDeviceScanner scanner = scanningMain().get().bluetoothHelper;
        unit.advertise();
        // The check is sent 4 s after the connection.
        for (int s = 0; s < 6 && scanner.getFunctionStates().isEmpty(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertEquals(ConnectionState.READY, scanner.getState());
        // The lock's state is stored under the function id f31.
        assertEquals("locked", scanner.getFunctionStates().get("f31"));
        String sent = unit.written.stream().map(b -> new String(b, StandardCharsets.UTF_8)).collect(Collectors.joining());
        // The joined writes serve as the failure message; the check, the authentication and the
        // lock query must come first, in that order.
        assertTrue(sent, sent.startsWith("AT+CHECK\nAT+AUTH=4711\nAT+LOCK?\n"));
    }

    @Test
    public void theBleConsoleShowsTheUnitsStateAndTheConnection() throws Exception {
        UartUnit unit = bleUnit();
        UnitActivity activity = openListedUnit(scanningMain().get(), "TT-789EF");
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_ble_console);
        shadowOf(Looper.getMainLooper()).idle();
        unit.advertise();
        ListView functions = activity.findViewById(R.id.list_view);
        // Builds row 0 afresh from the adapter on each call, so every check reads the latest data.
        Supplier<String> function = () -> ((TextView) functions.getAdapter().getView(0, null, functions).findViewById(R.id.description)).getText().toString();
        // At most 8 s of looper time, stopping once the row shows LOCKED.
        for (int s = 0; s < 8 && !function.get().contains("LOCKED"); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertTrue(function.get(), function.get().contains("State UUID: LOCKED\nTitle: **Zamknuté**"));
        ListView console = activity.findViewById(R.id.list_view_logs);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < console.getCount(); i++) {
            lines.add(((TextView) console.getAdapter().getView(i, null, console).findViewById(R.id.message)).getText().toString());
        }
        assertTrue(lines.toString(), lines.stream().anyMatch(line -> line.contains("Connected to device: TSS-BLE-0003 with address: 00:11:22:33:44:55")));
    }

    /** NR-321GH's unit has no function that the app polls; when the app unbinds from the service, the unit's link closes. */
    @Test
    public void aUnitWithNothingToPollIsAuthenticatedAndUnbindingClosesItsLink() throws Exception {
        UartUnit unit = new UartUnit("TSS-BLE-0004", "00:11:22:33:44:66", "AT+CHECK", "AT+AUTH=4712");
        UartDeviceScanner scanner = scanningMain().get().bluetoothHelper;
        unit.advertise();
        // The check 4 s after the connection, then the 7 s poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        String sent = unit.written.stream().map(b -> new String(b, StandardCharsets.UTF_8)).collect(Collectors.joining());
        // Exactly the check and the authentication: since the unit has no polled function, no
        // query follows.
        assertEquals("AT+CHECK\nAT+AUTH=4712\n", sent);
        // The BLE library logs what the app's reply handlers throw.
        assertEquals(List.of(), ShadowLog.getLogs().stream().filter(log -> log.throwable != null).map(log -> log.msg).collect(Collectors.toList()));
        // Calls the service's onUnbind directly, as the platform would when the last client
        // unbinds.
        scanner.getUartService().onUnbind(new Intent());
        // The first GATT connection opened to that address must now be closed.
        assertTrue(shadowOf(shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66")).getBluetoothGatts().get(0)).isClosed());
    }

    /** The unit refuses every write: the check goes once more, then no more. */
    @Test
    public void aRefusedCheckIsSentOnceMore() throws Exception {
        UartUnit unit = bleUnit();
        scanningMain();
        unit.refusing = true;
        unit.advertise();
        // Runs one task at a time, for at most 8 s of uptime or 5000 tasks, and stops as soon as a
        // third write appears.
        long end = SystemClock.uptimeMillis() + 8000;
        for (int i = 0; i < 5000 && SystemClock.uptimeMillis() < end && unit.written.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        // Two writes: the first check and its single retry.
        assertEquals(2, unit.written.size());
    }

    /** The platform refuses the scan; back on the main screen, the app scans again. */
    @Test
    public void aRefusedScanStartsAgainOnTheMainScreensReturn() throws Exception {
        ActivityController<MainActivity> main = scanningMain();
        BluetoothLeScanner le = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        // Iterates a copy, because stopScan removes the callback; onScanFailed is then called by
        // hand, as the platform would report the refusal.
        for (ScanCallback scan : new ArrayList<>(shadowOf(le).getScanCallbacks())) {
            le.stopScan(scan);
            scan.onScanFailed(ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED);
        }
        main.pause().resume();
        // The resume is expected to start a new scan.
        waitFor(() -> !shadowOf(le).getActiveScans().isEmpty());

        // Exactly one scan is active, so the restart doesn't add a second one.
        assertEquals(1, shadowOf(le).getActiveScans().size());
        assertEquals(ConnectionState.SCANNING, main.get().bluetoothHelper.getState());
    }

    /** Two functions with the same states, each with its own state stored. */
    @Test
    public void eachFunctionTakesTheStateStoredForIt() {
        // Both functions share this same JSON tail, so they have the same list of states.
        String states = ",\"used_channels\":[],\"states\":[{\"id\":\"locked\"},{\"id\":\"unlocked\"}]}";
        Unit unit = new GsonBuilder().registerTypeAdapter(Unit.class, new Unit.UnitDeserializer()).create().fromJson(
                "{\"fk_unit_id\":\"u9\",\"functions\":[{\"function_id\":\"cab\"" + states + ",{\"function_id\":\"trunk\"" + states + "]}", Unit.class);
        UartDeviceScanner scanner = new UartDeviceScanner(RuntimeEnvironment.getApplication());
        // Stored states are keyed by function id.
        scanner.functionStates.put("cab", "locked");
        scanner.functionStates.put("trunk", "unlocked");

        List<Function> functions = scanner.applyFunctionStates(unit);
        // The functions keep their JSON order, and each one takes the state stored under its own
        // id, not the first one that matches.
        assertEquals("locked", functions.get(0).getActualState().getId());
        assertEquals("unlocked", functions.get(1).getActualState().getId());
    }
}
