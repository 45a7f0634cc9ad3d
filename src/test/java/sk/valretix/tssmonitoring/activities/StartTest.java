package sk.valretix.tssmonitoring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import bleunit.UartUnit;
import common.ConnectionState;
import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BackendRule;
import sk.valretix.tssmonitoring.model.Units.Unit;
import sk.valretix.tssmonitoring.utils.UartDeviceScanner;
import sk.valretix.tssmonitoring.utils.UartService;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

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
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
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
        ((CompoundButton) login.findViewById(R.id.switch_remember_me)).setChecked(true);
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    /** The main screen that login opens, after its first users/me answer restarts it in the account's language. */
    static ActivityController<MainActivity> openMain() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        waitFor(first::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
    }

    /** The units in the main screen's list, under the headers of the user's centers and groups. */
    static List<String> listedUnits(MainActivity main) {
        ListView list = main.findViewById(R.id.list_view);
        List<String> units = new ArrayList<>();
        for (int i = 0; list != null && i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof Unit) {
                units.add(((Unit) list.getItemAtPosition(i)).getVehicleRegistration());
            }
        }
        return units;
    }

    @Test
    public void loginWithTheRightPasswordReachesTheUnitList() throws Exception {
        logIn("demo123");

        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        MainActivity main = openMain().get();
        waitFor(() -> !listedUnits(main).isEmpty());

        // The server's four units.
        List<String> units = listedUnits(main);
        assertEquals(4, units.size());
        assertTrue(units.contains("BA-123AB"));
    }

    /** Signed in once with "remember me", then started again with no network and no backend. */
    @Test
    public void withoutANetworkTheStartShowsTheCachedUnits() throws Exception {
        logIn("demo123");
        MainActivity online = openMain().get();
        // The list follows the user and the offline units, which are then cached.
        waitFor(() -> !listedUnits(online).isEmpty());
        while (nextStarted() != null) {
            // Drops what the first start opened.
        }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        backend.stop();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
            // The units come with the 15 s refresh's next tick.
            waitFor(() -> !listedUnits(main).isEmpty());
            waitFor(() -> !listedUnits(main).isEmpty());

            assertEquals(listedUnits(online), listedUnits(main));
        } finally {
            backend.restart();
        }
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

    /** The data's BLE unit TSS-BLE-0003, its stand-in in stubs/ble: found by the scan, connected, authenticated, its lock read. */
    @Test
    public void theBleUnitIsConnectedAuthenticatedAndItsLockRead() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        UartUnit unit = new UartUnit("TSS-BLE-0003", "00:11:22:33:44:55", "AT+CHECK", "AT+AUTH=4711");
        unit.values.put("LOCK", "1");
        logIn("demo123");
        ActivityController<MainActivity> main = openMain();
        waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);

        // The user turns Bluetooth on, then location: Play services, which would check the location settings, don't exist
        // here, so the location dialog's OK comes as its result (request code 2).
        main.pause();
        shadowOf(main.get()).receiveResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Activity.RESULT_OK, null);
        shadowOf(main.get()).callOnActivityResult(2, Activity.RESULT_OK, null);
        main.resume();
        UartDeviceScanner scanner = main.get().bluetoothHelper;
        waitFor(() -> scanner.getState() == ConnectionState.SCANNING);
        unit.advertise();
        // The check is sent 4 s after the connection.
        for (int s = 0; s < 6 && scanner.getFunctionStates().isEmpty(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertEquals(ConnectionState.READY, scanner.getState());
        assertEquals("locked", scanner.getFunctionStates().get("f31"));
        String sent = unit.written.stream().map(b -> new String(b, StandardCharsets.UTF_8)).collect(Collectors.joining());
        assertTrue(sent, sent.startsWith("AT+CHECK\nAT+AUTH=4711\nAT+LOCK?\n"));
    }
}
