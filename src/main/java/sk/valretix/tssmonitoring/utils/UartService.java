/*
 * Bound service that links the app to a BLE unit through a UART-style service: text commands are
 * written to one characteristic and replies arrive as notifications on another. connectDevice
 * starts the link. On success, the UART characteristics are looked up and notifications enabled,
 * and connect() schedules the unit's check command. If the check reply matches, the channel is
 * marked READY and the unit's status functions are polled. Otherwise the auth command is sent once
 * and its reply is checked. The BLE manager holds one notification callback, so every write first
 * swaps it for a handler tied to the request, meaning each reply goes to whichever request was
 * sent last. While the service is bound, periodicRunnable re-polls every 7 seconds.
 */
package sk.valretix.tssmonitoring.utils;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adapters.FunctionAdapter;

import listeners.ConsoleLogListener;

import common.ConnectionState;

import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.data.Data;

import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.Requests.Logs.ConsoleLog;
import sk.valretix.tssmonitoring.model.Units.Action;
import sk.valretix.tssmonitoring.model.Units.Case;
import sk.valretix.tssmonitoring.model.Units.Function;
import sk.valretix.tssmonitoring.model.Units.State;
import sk.valretix.tssmonitoring.model.Units.Unit;

/**
 * Service for managing connection and data communication with a GATT server hosted on a
 * given Bluetooth LE device.
 */
public class UartService extends Service {
    private final static String TAG = UartService.class.getSimpleName();
    /**
     * Holds one of the STATE_* constants. Only onConnectionStateChanged assigns it.
     */
    private int connectionState = STATE_DISCONNECTED;
    /**
     * Turned on by markReady after authentication. It gates the periodic poll.
     */
    private boolean channelReady = false;
    // A constant that defines the write type of the characteristic.
    private final int writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
    /**
     * This string is used to convert the hex commands to a byte array, because we use the "%0A"
     * (line feed) command to indicate the end of the command.
     */
    private final String hexSuffix = "0a"; // line feed hex value represents 0a
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * connectedGatt is taken from the BLE manager once connected and is used to look up the UART
     * service.
     */
    private BluetoothGatt bluetoothGatt, connectedGatt;
    static final int STATE_DISCONNECTED = 0;
    static final int STATE_CONNECTING = 1;
    static final int STATE_CONNECTED = 2;
    private final String uartServiceUuid = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    /**
     * Commands are written to this characteristic.
     */
    private final String rxCharUuid = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    /**
     * Replies from the unit arrive as notifications on this characteristic.
     */
    private final String txCharUuid = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";
    /**
     * Both characteristics stay null until discoverServices finds the UART service on the
     * connected device.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private UartBleManager bleManager;
    private final IBinder binder = new LocalBinder();
    private BaseApp app;
    private ConsoleLogListener consoleLogger = null;
    /**
     * Scanner that owns the ConnectionState and can restart scanning. connectDevice keeps the
     * first one passed to it.
     */
    private UartDeviceScanner connection = null;
    /**
     * Provided through setUnits. selectUnit and findUnitByDeviceName iterate it, so it has to be
     * set before a device is connected.
     */
    private List<Unit> units;
    public FunctionAdapter eventListener = null;
    private Unit selectedUnit = null;
    /**
     * Insertion order follows the unit's function order. runPendingRequest sends requests by their
     * position in that order.
     */
    LinkedHashMap<Function, WriteRequest> pendingRequests = new LinkedHashMap<>();
    // Periodically re-reads the state of the unit's functions while the channel is ready,
    // so the app's frontend stays up to date
    private final Handler handler = new Handler();

    /**
     * The Handler is built without a looper argument, so it uses the looper of the thread that
     * created the service.
     */
    private final Runnable periodicRunnable = new Runnable() {
        @Override
        public void run() {
            // Prepare your functions
            if (connection !=null && connection.getState() == ConnectionState.READY && channelReady && selectedUnit !=null){
                // A poll runs only when the scanner reports READY, authentication set
                // channelReady, and a unit is selected. The runnable reschedules itself either
                // way, so it keeps ticking until onUnbind removes it.
                prepareFunctionRequests(selectedUnit);
            }
            // Schedule the next execution
            handler.postDelayed(this, 7000);
        }
    };

    /**
     * Class used for the client Binder.
     * Binder given to clients.
     */
    public class LocalBinder extends Binder {
        /**
         * Clients in the same process get the service object itself and call its public methods
         * directly.
         */
        public UartService getService() {
            return UartService.this;
        }

    }

    @SuppressLint("MissingPermission")
    private void onDeviceConnected(BluetoothDevice device, UartBleManager manager) {

        app.log("channel","bluetooth4_uart_sec0", "Pripojene k jednotke: " + device.getName());
        if (consoleLogger != null){
            consoleLogger.onConsoleLog(new ConsoleLog(2,System.currentTimeMillis(),"Connected to device: "+device.getName()+" with address: "+device.getAddress()));
        }
        connectedGatt = bleManager.getGatt();
        // Only when the UART service is present does the check/auth sequence start. Otherwise the
        // device stays connected but is never marked ready.
        if (discoverServices()){
            connect(device.getName());
        }

    }

    private void onStateResponse(Function function, BluetoothDevice device, Data info){
        // The Data argument is not used; handleResponse reads the reply from notifyCharacteristic
        // instead.
        handleResponse(function);

    }

    private void onCheckNotified(String deviceName, BluetoothDevice device, Data info){
        Unit unit = findUnitByDeviceName(deviceName);
        handleAuthResponse(unit, "check");
    }

    private void onResponseReceived(Function function, int lastindex, BluetoothDevice device, Data info){
        handleIndexedResponse(function, lastindex);

    }

    private void onTryResponse(Action action, Function function, BluetoothDevice device, Data info){
        handleTryResponse(action, function);

    }

    /**
     * Decodes the last notified value and tries the action's cases in list order; the first regex
     * found anywhere in the reply wins. For example, with cases matching "ON" then "OFF", a reply
     * "STATE ON" sets the first case's return_match. If no case matches, returnDefault is used.
     * Either way the scanner, the function's actual state and the event listener are updated.
     */
    private void handleResponse(Function function){
        String stringResponse = bytesToString(notifyCharacteristic.getValue());

        for (Case c : function.getStateResolver().getAction().getCases()) {
            if (matchesRegex(c.getCase_respond_re(), stringResponse)) {

                String ret = c.getReturn_match();
                this.connection.updateFunctionState(ret, function);
                // findState yields null when no state id equals ret, so the actual state can
                // become null.
                function.setActualState(findState(function, ret));

                app.log("channel","bluetooth4_uart_sec0","Prijaty response z jednotky, zhoduje sa zo switch commandom: "+stringResponse);
                if (eventListener != null) {
                    eventListener.updateFunction(function);
                }
                return;
            }

        }
        this.connection.updateFunctionState(function.getStateResolver().getAction().getReturnDefault(), function);
        function.setActualState(findState(function,function.getStateResolver().getAction().getReturnDefault()));
        app.log("channel","bluetooth4_uart_sec0","Prijaty response z jednotky, nezhoduje sa zo switch commandom: "+stringResponse);
        if (eventListener != null) {
            eventListener.updateFunction(function);
        }
    }

    /**
     * Same matching as handleResponse, plus it chains the poll. After the reply to the request at
     * lastindex, the next one is sent. With 3 pending requests, the reply to 0 sends 1, the reply
     * to 1 sends 2, and the reply to 2 stops because 3 is not greater than 3.
     */
    private void handleIndexedResponse(Function function, int lastindex){
        String stringResponse = bytesToString(notifyCharacteristic.getValue());
        List<Case> cases = function.getStateResolver().getAction().getCases();

        for (Case c : cases) {
            if (matchesRegex(c.getCase_respond_re(), stringResponse)) {

                String ret = c.getReturn_match();
                this.connection.updateFunctionState(ret, function);
                function.setActualState(findState(function, ret));

                app.log("channel","bluetooth4_uart_sec0","Prijaty response z jednotky, zhoduje sa zo switch commandom: "+stringResponse);
                if (eventListener != null) {
                    eventListener.updateFunction(function);
                }
                if (pendingRequests.size() > lastindex+1){
                    runPendingRequest(lastindex+1, pendingRequests);
                }
                return;
            }

        }
        this.connection.updateFunctionState(function.getStateResolver().getAction().getReturnDefault(), function);
        function.setActualState(findState(function,function.getStateResolver().getAction().getReturnDefault()));
        app.log("channel","bluetooth4_uart_sec0","Prijaty response z jednotky, nezhoduje sa zo switch commandom: "+stringResponse);
        if (eventListener != null) {
            eventListener.updateFunction(function);
        }
        if (pendingRequests.size() > lastindex+1){
            runPendingRequest(lastindex+1, pendingRequests);
        }

    }

    /**
     * A match sets the scanner's state for the function to returnFinally, otherwise to
     * returnCatch. The function's actual state and the event listener are not touched here.
     */
    private void handleTryResponse(Action action, Function function){
        String stringResponse = bytesToString(notifyCharacteristic.getValue());

        if (matchesRegex(action.getTryCmdRespondRe(), stringResponse)) {

            String ret = action.getReturnFinally();
            this.connection.updateFunctionState(ret, function);
            app.log("channel","bluetooth4_uart_sec0","Prijaty response z jednotky, zhoduje sa z try commandom: "+stringResponse);

        } else {
            app.log("channel","bluetooth4_uart_sec0","Prijaty response z jednotky, nezhoduje sa z try commandom: "+stringResponse);
            this.connection.updateFunctionState(action.getReturnCatch(), function);
        }

    }

    /**
     * Any step other than "check" uses the auth regex.
     */
    private void handleAuthResponse(Unit unit, String step){
        String regEx = "";
        if (step.equals("check")){
            regEx = unit.getChannels().getBluetooth4Uart().getCheckCmdRespondRe();
        }else {
            regEx = unit.getChannels().getBluetooth4Uart().getAuthCmdRespondRe();
        }
        String stringResponse = bytesToString(notifyCharacteristic.getValue());
        if (matchesRegex(regEx, stringResponse)) {

            app.log("channel", "bluetooth4_uart_sec0", "Jednotka sa autentifikovala, kanal je dostupny");
            // Polling swaps the notification callback before markReady sets the flags, so the next
            // reply is handled as a poll reply.
            prepareFunctionRequests(unit);
            markReady();

        } else {
            if (step.equals("check")) {
                // The callback is replaced before the auth command goes out, so its reply is
                // judged against the auth regex. A failed login only logs, so each check allows
                // one auth attempt.
                bleManager.setNotificationCallback(notifyCharacteristic).with((device, data) -> handleAuthResponse(unit, "login"));
                sendCommand(unit.getChannels().getBluetooth4Uart().getAuthCmd(), "login", unit);
            } else {
                app.log("channel", "bluetooth4_uart_sec0", "Jednotka sa neautentifikovala!");
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void onConnectFailed(int reason, BluetoothDevice device, int attempts, UartBleManager manager) {

        if (consoleLogger != null){
            consoleLogger.onConsoleLog(new ConsoleLog(3, System.currentTimeMillis(), "Failed to connect to device: "+device.getName()+" with address: "+device.getAddress()+" retrying, attempts left: "+attempts));
        }
        // attempts counts outer reconnects, each of which the manager itself retries up to 7
        // times. Starting from 2: fail, retry with 1; fail, retry with 0; then the next failure
        // logs and stops.
        final int attempt = attempts - 1;
        if (attempts  > 0){
            // Waits 5 seconds on the current thread's looper before reconnecting.
            new Handler().postDelayed(()-> {retryConnect(device, attempt);}, 5000);

        }else{
            app.log("channel", "bluetooth4_uart_sec0", "Nepodarilo sa pripojit k jednotke.");
        }


    }


    @SuppressLint("MissingPermission")
    private void onConnecting(BluetoothDevice device) {

        if (consoleLogger != null){
            consoleLogger.onConsoleLog(new ConsoleLog(2, System.currentTimeMillis(),"Connecting to device: "+device.getName()+" with address: "+device.getAddress()));
        }

    }

    private static boolean hasChannels(Unit unit) {
        return unit.getChannels() != null;
    }

    private static boolean hasBluetoothChannel(Unit unit) {
        return unit.getChannels().getBluetooth4Uart() != null;
    }

    private static boolean hasDeviceName(Unit unit) {
        return unit.getChannels().getBluetooth4Uart().getDeviceName() != null;
    }

    /**
     * Exact, case-sensitive comparison with the advertised name. A device with no name never
     * matches.
     */
    private static boolean matchesDevice(BluetoothDevice device, Unit unit) {
        return unit.getChannels().getBluetooth4Uart().getDeviceName().equals(device.getName());
    }

    private void setSelectedUnit(Unit unit) {
        this.selectedUnit = unit;
    }

    private State findState(Function function, String id){
        for (State state : function.getStates()){
            if (state.getId().equals(id)){
                return state;
            }
        }
        return null;
    }
    /**
     * Units without channels or without a UART channel are skipped. The first name match is
     * returned.
     */
    private Unit findUnitByDeviceName(String deviceName) {
        for (Unit unit : units) {
            if (unit.getChannels() != null) {
                if (unit.getChannels().getBluetooth4Uart() != null) {
                    if (unit.getChannels().getBluetooth4Uart().getDeviceName().equals(deviceName)){
                        return unit;
                    }
                }
            }
        }
        return null; // Unit not found
    }
    /**
     * Converts a string of hex data into a byte array.
     * @param hexData the hex data as a string
     * @return a byte array
     */
    private byte[] hexToBytes(String hexData) {
        // toHex always yields an even number of digits, so pairs stay aligned. For example "ON"
        // becomes "4f4e", then "4f4e0a", then the bytes 0x4F 0x4E 0x0A.
        hexData += hexSuffix; // Append line feed hex value to the command
        int len = hexData.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // The first digit of each pair is shifted into the high nibble and the second is added
            // as the low nibble.
            data[i / 2] = (byte) ((Character.digit(hexData.charAt(i), 16) << 4) + Character.digit(hexData.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Called from the write's fail callback, so a failed write sends the same command once more.
     */
    private void onCommandWritten(String command, String step, Unit unit, BluetoothDevice d, int i){
        resendCommand(command, step, unit);
    }

    private boolean discoverServices() {
        // Returns false and leaves both characteristics unchanged when the unit lacks the UART
        // service.
        BluetoothGattService gattService = connectedGatt.getService(UUID.fromString(uartServiceUuid));
        if (gattService != null) {
            writeCharacteristic = gattService.getCharacteristic(UUID.fromString(rxCharUuid));
            notifyCharacteristic = gattService.getCharacteristic(UUID.fromString(txCharUuid));
            // Hand the write and notify characteristics to the manager
            bleManager.setCharacteristics(writeCharacteristic, notifyCharacteristic);
            // Enable notify operation
            bleManager.enableNotifications(notifyCharacteristic).enqueue();

            // Notifications are enabled only here. Later code merely swaps the callback that
            // receives them.
            return true;
        }
        return false;
    }

    private void onConnectSuccess(BluetoothDevice device) {
        onDeviceConnected(device, bleManager);
    }

    private void onConnectError(BluetoothDevice device, int retries, BluetoothDevice d, int i) {
        // device and retries come from connectDevice. The fail status i is passed on as the
        // reason.
        onConnectFailed(i, device, retries, bleManager);
    }

    /**
     * Writes the command once more, without a fail callback, so a write that keeps failing ends.
     */
    private void resendCommand(String command, String step, Unit unit){
        bleManager.writeCharacteristic(writeCharacteristic, hexToBytes(toHex(command)), writeType).enqueue();

    }


    /**
     * Reuses the scanner that is already stored. connectDevice ignores the argument once
     * connection is set.
     */
    private void retryConnect(BluetoothDevice device,int retries){
        connectDevice(device, retries, connection);
    }

    private String bytesToString(byte[] bytes) {
        // Invalid UTF-8 sequences are replaced rather than rejected by this String constructor.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * step and unit are only carried into the resend path on failure.
     */
    private void sendCommand(String command,String step, Unit unit) {
        app.log("channel","bluetooth4_uart_sec0", "Idem zapisat command na BT jednotku: " + command);
        // The command text is sent as its UTF-8 bytes with a trailing line feed that ends the
        // command.
        byte[] valueBytes = hexToBytes(toHex(command));
        // A failed write is sent once more
        bleManager.writeCharacteristic(writeCharacteristic, valueBytes, writeType).fail((device, status) -> onCommandWritten(command, step, unit, device, status)).enqueue();

    }

    /**
     * Converts a string to its hex representation
     * @param commandString the command string to be converted
     * @return the hex representation of the command string
     */
    private String toHex(String commandString) {
        byte[] commandBytes = commandString.getBytes(StandardCharsets.UTF_8);
        StringBuilder hexData = new StringBuilder();
        for (byte commandByte : commandBytes) {
            // Formatter renders a negative byte as its unsigned value, so every byte gives exactly
            // two digits. For example "é" gives "c3a9".
            hexData.append(String.format("%02x", commandByte));
        }
        return hexData.toString();
    }

    private boolean matchesRegex(String re, String response){
        // Compiled on every call. find() accepts a match anywhere in the reply, so a pattern must
        // be anchored to require the whole reply.
        Pattern RE = Pattern.compile(re);

        Matcher matcher = RE.matcher(response);
        return matcher.find();
    }


    @SuppressLint("MissingPermission")
    public void closeGatt() {
        // bleManager holds the connection (connectedGatt) and closes it.
        if (bleManager != null) {
            // Closed first, even when bluetoothGatt was never set.
            bleManager.close();
        }
        if (bluetoothGatt == null) {
            return;
        }
        Log.w(TAG, "mBluetoothGatt closed");
        bluetoothGatt.close();
        bluetoothGatt = null;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Polling starts with the first bind. Each tick checks readiness itself, so starting
        // before a connection only idles.
        handler.post(periodicRunnable);
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stop the task when unbinding
        handler.removeCallbacks(periodicRunnable);
        // Polling is stopped first so no tick writes to a connection that is being closed.
        closeGatt();
        return super.onUnbind(intent);

    }

    /**
     * Has to run before connectDevice or connect because it creates bleManager. Each call replaces
     * the manager with a new one. Returns false if the platform gives no Bluetooth manager or
     * adapter.
     */
    public boolean initialize() {
        bleManager = new UartBleManager(getBaseContext());
        bleManager.setUartService(this);
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    private void runPendingRequest(int requestindex, LinkedHashMap<Function, WriteRequest> requests){
        try {
            // A 50 ms pause on the calling thread before each queued write. An interrupt is
            // rethrown unchecked.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Keys are copied into a list so a request can be fetched by its position in insertion
        // order.
        List<Function> requestKeys = new ArrayList<>(requests.keySet());
        // requestindex must be below the map size; prepareFunctionRequests starts at 0 only when
        // the map has a request.
        Function function = requestKeys.get(requestindex);

        WriteRequest request = requests.get(function);
        if (request != null) {

            // The callback is bound to this function and index, so the reply both updates that
            // function and moves the chain to the next request.
            bleManager.setNotificationCallback(notifyCharacteristic).with((d,data)-> onResponseReceived(function, requestindex, d, data));
            request.enqueue();
        }
    }

    private void prepareFunctionRequests(Unit unit){
        // The request list is rebuilt on every poll, dropping any unsent requests from the
        // previous one.
        pendingRequests.clear();
        for (Function function : unit.getFunctions()) {
            // Only action_result functions of type button_single or button_double_status are
            // polled, each through its switch command.
            if (function.getStateResolver().getType().equals("action_result") && (function.getType().equals("button_single") || function.getType().equals("button_double_status"))) {
                String comm = function.getStateResolver().getAction().getSwitchCmd();

                byte[] bytes = hexToBytes(toHex(comm));
                // Built but not enqueued here. runPendingRequest enqueues them one at a time.
                WriteRequest request = bleManager.writeCharacteristic(writeCharacteristic, bytes, writeType);
                pendingRequests.put(function,request);
            }
        }
        if (!pendingRequests.isEmpty()) {
            runPendingRequest(0, pendingRequests);
        }
    }

    private void markReady(){
        // connection was stored by connectDevice before this point is reached.
        connection.setState(ConnectionState.READY);
        setChannelReady(true);

    }
    private void selectUnit(BluetoothDevice device){
        // The filters run in order, so each later check dereferences only what the earlier ones
        // proved non-null. If no unit matches, selectedUnit keeps its previous value.
        this.units
                .stream()
                .filter(Objects::nonNull)
                .filter(UartService::hasChannels)
                .filter(UartService::hasBluetoothChannel)
                .filter(UartService::hasDeviceName)
                .filter(unit -> matchesDevice(device, unit))
                .findFirst()
                .ifPresent(this::setSelectedUnit);
    }

    private void requestCheck(String deviceName) {
        Unit unit = findUnitByDeviceName(deviceName);
        // If no unit has this device name, no check command is sent and authentication never
        // starts.
        if (unit != null) {
            if (unit.getChannels() != null) {

                String cmd = findUnitByDeviceName(deviceName).getChannels().getBluetooth4Uart().getCheckCmd();
                sendCommand(cmd, "check", findUnitByDeviceName(deviceName));
            }
        }
    }

    public void connect(String deviceName) {
        // The callback is set before the check command goes out, so its reply reaches
        // onCheckNotified. The command itself is sent after a 4 second delay.
        bleManager.setNotificationCallback(notifyCharacteristic).with((device,data)-> onCheckNotified(deviceName, device, data));

        new Handler().postDelayed(()-> {requestCheck(deviceName);}, 4000);



    }

    /**
     * Method to send a command to the connected Bluetooth device
     * @param command the command to be sent
     * @param function Function from where the state is determined
     */
    public void writeCommand(String command, Function function) {
        app.log("channel","bluetooth4_uart_sec0","Idem zapisat command na BT jednotku: "+command);
        // The text is UTF-8 encoded, hex-encoded, then decoded back to bytes with a trailing line
        // feed.
        byte[] bytes = hexToBytes(toHex(command)); // Convert the hex command to a byte array.

        // The unit's reply arrives as a notification
        bleManager.setNotificationCallback(notifyCharacteristic).with((device,data)-> onStateResponse(function, device, data));
        // Replacing the single notification callback above sends the next reply to handleResponse
        // for this function.
        WriteRequest request = bleManager.writeCharacteristic(writeCharacteristic, bytes, writeType);

        request.enqueue();
    }

    /**
     * Method to send the try command to the connected Bluetooth device.
     * @param action Action that contains the try command
     * @param function Function from where the state is determined
     */
    public void writeTryCommand(Action action, Function function){
        String command = action.getTryCmd();

        app.log("channel","bluetooth4_uart_sec0","Idem zapisat command na BT jednotku: "+command);
        // The reply is matched against the action's try regex in handleTryResponse.
        byte[] bytes = hexToBytes(toHex(command)); // Convert the hex command to a byte array.

        // The unit's reply arrives as a notification
        bleManager.setNotificationCallback(notifyCharacteristic).with((device,data)-> onTryResponse(action, function,device, data));
        // Write the command to the characteristic.
        WriteRequest request = bleManager.writeCharacteristic(writeCharacteristic, bytes, writeType);
        // Enqueue the write request.

        request.enqueue();
    }

    public void connectDevice(BluetoothDevice device, int retries, UartDeviceScanner connection){
        if (this.connection == null){
            // Only the first scanner passed in is kept, and the console listener is taken from it
            // once.
            this.connection = connection;
        }
        if (this.consoleLogger == null){
            if (this.connection != null) {
                this.consoleLogger = this.connection.getListener();
            }
        }


        // The scanner sees CONNECTING and a unit is picked by advertised name before the
        // connection attempt is queued.
        onConnectionStateChanged(STATE_CONNECTING);
        selectUnit(device);
        // The timeout works out to 3 * 60 * 100 = 18000 ms per attempt. retry(7) is the manager's
        // own retry; onConnectError then handles the outer retries.
        bleManager.connect(device)
                .timeout(3 * 60 * 100) // 18 seconds
                .useAutoConnect(true)
                .retry(7) // Number of retries
                .before((d)-> onConnecting(d))
                .done(d -> onConnectSuccess(d))
                .fail((d, i) -> onConnectError(device, retries, d,i))
                .enqueue();

    }

    public void onConnectionStateChanged(int newConnectionState) {
        // The new value is stored before anything else. A disconnect also restarts scanning.
        this.connectionState = newConnectionState;
        if (newConnectionState == STATE_DISCONNECTED) {
            this.connection.startScan();
        }
        if (connection == null){
            return;
        }

        switch (newConnectionState) {
            case STATE_CONNECTED:
                app.log("channel","bluetooth4_uart_sec0","BT jednotka je pripojena");
                connection.setState(ConnectionState.READY);

                break;
            case STATE_CONNECTING:
                app.log("channel","bluetooth4_uart_sec0","BT jednotka sa pripaja");
                connection.setState(ConnectionState.CONNECTING);

                break;
            // Any value other than connected or connecting counts as disconnected. Clearing
            // selectedUnit stops the periodic poll.
            default:
                app.log("channel","bluetooth4_uart_sec0","BT jednotka je odpojena");
                connection.setState(ConnectionState.DISCONNECTED);
                this.selectedUnit = null;

                break;
        }
    }




    public FunctionAdapter getEventListener(){
        return this.eventListener;
    }
    /**
     * Returns one of the STATE_* constants.
     */
    public int getConnectionState() {
        return this.connectionState;
    }

    public void setEventListener(FunctionAdapter eventListener){
        this.eventListener = eventListener;
    }
    public void setApp(BaseApp base){
        this.app = base;
    }
    public void setChannelReady(boolean ready){
        this.channelReady = ready;
    }

    public void setUnits(List<Unit> units) {
        this.units = units;
    }
}
