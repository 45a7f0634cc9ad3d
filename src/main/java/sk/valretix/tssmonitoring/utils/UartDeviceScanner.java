/*
 * Scans for BLE devices, records each named device's address, and hands units marked for
 * auto-connect to a bound UartService. The constructor binds the service asynchronously, so
 * uartService stays null until onServiceConnected; methods that use it (setUnits, startScan,
 * setLogger and others) need the binding to have completed first. initScanner must also run before
 * startScan. For each scan result, the device is logged to the listener, stored, checked against
 * the stop condition, and then possibly connected while the state is SCANNING. Function values
 * reported back are stored by function id and later applied to a unit's functions.
 */
package sk.valretix.tssmonitoring.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import adapters.FunctionAdapter;

import listeners.ConsoleLogListener;

import common.ConnectionState;

import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.Requests.Logs.ConsoleLog;
import sk.valretix.tssmonitoring.model.Units.Action;
import sk.valretix.tssmonitoring.model.Units.Function;
import sk.valretix.tssmonitoring.model.Units.State;
import sk.valretix.tssmonitoring.model.Units.Unit;

/**
 * Utility manažér zariadení
 */
public class UartDeviceScanner {

    /**
     * Null until initScanner succeeds; startScan and the scan callback use it without a check.
     */
    private BluetoothLeScanner scanner = null;

    private boolean scanning = false;
    private ConnectionState state = ConnectionState.NOT_SUPPORTED;
    private UartService uartService = null;
    private ConsoleLogListener listener;

    /**
     * Keyed by device name, so a second device with the same name replaces the first one's
     * address.
     */
    private final HashMap<String, String> discoveredDevices = new HashMap<>();

    private final BluetoothAdapter bluetoothAdapter;
    /**
     * Retry count passed to UartService.connectDevice for each auto-connect attempt.
     */
    private final int connectRetries = 10;
    private List<Unit> units = new ArrayList<>();
    private final String separator = " ";

    private final BaseApp app;
// callback pri vyhladavani
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        @SuppressLint("MissingPermission")
        public void onScanResult(int callbackType, ScanResult result) {
            String deviceName = result.getDevice().getName();
            String deviceAddress = result.getDevice().getAddress();

            if (listener != null) {
                listener.onConsoleLog(new ConsoleLog(1, System.currentTimeMillis(), describeDevice(result)));
            }

            // Only results that have both a non-empty name and a non-empty address are recorded.
            if (deviceName != null && !deviceName.isEmpty()) {
                if (deviceAddress != null && !deviceAddress.isEmpty()) {
                    discoveredDevices.put(deviceName, deviceAddress);
                }
            }

            // Scanning stops once every unit with a Bluetooth UART channel has been seen, or once
            // the service reports STATE_CONNECTED.
            if (allDevicesFound() || uartService.getConnectionState() == UartService.STATE_CONNECTED)  {
                scanning = false;
                scanner.stopScan(scanCallback);
            }

            // Runs even when the scan was just stopped, so the result that completes the set can
            // still start a connection.
            connectIfAutoConnect(deviceName, deviceAddress);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {

        }

        @Override
        public void onScanFailed(int errorCode) {
            // The scan never started, so a later startScan may start one.
            scanning = false;
            setState(ConnectionState.DISCONNECTED);
        }
    };

    @SuppressLint("MissingPermission")
    private String describeDevice(ScanResult result) {
        StringBuilder sb = new StringBuilder();
        sb.append("Discovered device: ")
                .append(" name: ")
                .append(result.getDevice().getName())
                .append(separator)
                .append("address: ")
                .append(result.getDevice().getAddress())
                .append(separator);

        return sb.toString();
    }

    /**
     * Counts (unit, discovered name) pairs whose names match and compares the total with the
     * number of units that have a UART channel. Example: units A and B with discovered {A} gives 1
     * < 2, so false; once B is seen, 2 >= 2, so true. With no UART units the result is 0 >= 0,
     * which stops the scan on its first result. Two units sharing one device name both count after
     * a single discovery.
     */
    private boolean allDevicesFound() {
        int foundCount = 0;

        for (Unit unit : units) {
            for (String deviceName : discoveredDevices.keySet()) {
                if ((unit.getChannels() != null && unit.getChannels().getBluetooth4Uart() != null) &&
                        unit.getChannels().getBluetooth4Uart().getDeviceName().equals(deviceName)) {
                    foundCount++;
                }
            }
        }

        long btDeviceCount = units.stream().filter(UartDeviceScanner::hasBluetooth4Uart).count();
        return foundCount >= btDeviceCount;
    }

    /**
     * Acts only in SCANNING and switches to CONNECTING before connecting, so later results in the
     * same scan start no second connection. Only the first matching unit is used. A result with a
     * null name never matches, because equals(null) is false.
     */
    private void connectIfAutoConnect(String deviceName, String deviceAddress) {
        if (state == ConnectionState.SCANNING) {
            for (Unit unit : units) {
                if ((unit.getChannels() != null && unit.getChannels().getBluetooth4Uart() != null)
                        && unit.getChannels().getBluetooth4Uart().getDeviceName().equals(deviceName)
                        && unit.getChannels().getBluetooth4Uart().getAutoConnect()) {
                    state = ConnectionState.CONNECTING;
                    uartService.connectDevice(bluetoothAdapter.getRemoteDevice(deviceAddress), connectRetries, this);
                    break;
                }
            }
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // If initialize fails, the failure is only logged and uartService stays assigned.
            // onServiceDisconnected leaves the old reference in place.
            uartService = ((UartService.LocalBinder) iBinder).getService();
            uartService.setApp(app);
            Log.i("BT", "SERVICE: CONNECTED " + uartService);
            app.log("channel", "bluetooth4_uart_sec0", "Sluzba pripojena");
            if (!uartService.initialize()) {
                Log.e("BT", "SERVICE: UNABLE TO INITIALIZE");
                app.log("channel", "bluetooth4_uart_sec0", "Chyba pri spustani sluzby");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) { }
    };

    /**
     * Maps a function id to the state id last reported for it.
     */
    public HashMap<String, String> functionStates = new HashMap<>();

    public void updateFunctionState(String value, Function function) {
        boolean hasFunction = false;

        // Collection.stream needs API 24, so on older devices hasFunction stays false and put is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hasFunction = getFunctionStates().keySet().stream().anyMatch(id -> hasFunctionId(function, id));
        }

        // replace and put both end with the id mapped to value, so the map ends up the same on
        // every API level.
        if (hasFunction) {
            getFunctionStates().replace(function.getFunctionId(), value);
        } else {
            getFunctionStates().put(function.getFunctionId(), value);
        }
        // Re-enables the channel that writeCharacteristic and enableNotifications marked not
        // ready.
        uartService.setChannelReady(true);
    }

    public void initScanner() {
        // If getBluetoothLeScanner returned null, the field stays null and a later call tries
        // again.
        if (scanner == null) {
            scanner = bluetoothAdapter.getBluetoothLeScanner();
        }
    }

    public void setUnits(List<Unit> units) {
        this.units = units;
        // The same list is also handed to the service.
        uartService.setUnits(units);
    }

    /**
     * Spustenie vyhladavania zariaden
     */

    @SuppressLint("MissingPermission")
    public void startScan() {
        // Starts a new scan when none is running, or when the service is neither connecting nor
        // connected.
        if (!scanning || (uartService.getConnectionState() != UartService.STATE_CONNECTING && uartService.getConnectionState() != UartService.STATE_CONNECTED)) {

            // The service state is set to STATE_CONNECTING before the scan begins, so the check above blocks a
            // repeated start while scanning.
            uartService.onConnectionStateChanged(UartService.STATE_CONNECTING);
            // SCANNING is the only state in which connectIfAutoConnect will connect.
            setState(ConnectionState.SCANNING);
            scanning = true;

            ScanSettings settings = new ScanSettings.Builder()
                    .setReportDelay(0)
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            // An empty filter list reports every advertising device, so each one is logged and
            // stored.
            ArrayList<ScanFilter> filters = new ArrayList<>();

            scanner.startScan(filters, settings, scanCallback);
        }
    }

    
    /**
     * Returns null when no values are stored. Otherwise it returns the unit's own function list,
     * with actualState set in place. Example: with {"f1":"on"} stored, function f1 with states off
     * and on gets its actual state set to "on". Functions with no stored value, or with no state
     * whose id matches, keep their previous actual state.
     */
    public List<Function> applyFunctionStates(Unit unit) {
        if (getFunctionStates().isEmpty()) {
            return null;
        }

        List<Function> functions = unit.getFunctions();
        for (Function func : functions) {
            if (getFunctionStates().keySet().stream().noneMatch(id -> isSameFunction(func, id))) continue;
            List<State> states = func.getStates();
            for (State state : states) {
                // Matches against the value stored for this function's id.
                if (state.getId().equals(getFunctionStates().get(func.getFunctionId()))) {
                    func.setActualState(state);
                    break;
                }
            }
        }

        return functions;
    }

    private static boolean isSameFunction(Function func, String id) {
        return id.equals(func.getFunctionId());
    }

    private static boolean hasFunctionId(Function function, String id) {
        return id.equals(function.getFunctionId());
    }

    /**
     * Decides which units count toward the total that allDevicesFound must reach.
     */
    private static boolean hasBluetooth4Uart(Unit unit) {
        return unit.getChannels() != null && Objects.nonNull(unit.getChannels().getBluetooth4Uart());
    }

    /**
     * Zapis hodnoty zobrazenia do zariadenia
     * @param value hodnota
     * @param function zobrazenie
     */
    public void sendFunctionValue(String value, Function function) {
        uartService.writeCommand(value, function);
    }

    /**
     * Vykonanie akcie zariadenia
     * @param action akcia
     * @param function zobrazenie
     */
    public void performAction(Action action, Function function) {
        uartService.writeTryCommand(action, function);
    }

    public void setLogger(FunctionAdapter adapter) {
        // The adapter is stored on the service, which is where getLogger reads it back from.
        uartService.setEventListener(adapter);
    }

    public void setListener(ConsoleLogListener listener) {
        this.listener = listener;
    }

    public void setState(ConnectionState state) {
        this.state = state;
    }

    public FunctionAdapter getLogger() {
        return uartService.getEventListener();
    }

    public ConsoleLogListener getListener() {
        return listener;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public HashMap<String, String> getDiscoveredDevices() {
        return discoveredDevices;
    }

    public HashMap<String, String> getFunctionStates() {
        return functionStates;
    }

    public UartService getUartService() {
        return uartService;
    }

    public ConnectionState getState() {
        return state;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter.isEnabled();
    }

    public UartDeviceScanner(Context context) {
        // The context must be a BaseApp, or the cast throws ClassCastException.
        app = (BaseApp) context;
        bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

        Intent service = new Intent(context, UartService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the binding result arrives
        // later in serviceConnection.
        context.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
