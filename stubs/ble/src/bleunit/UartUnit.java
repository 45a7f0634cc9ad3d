// Stand-in for a vehicle unit's BLE UART, which can't be had here: the unit's side of the Nordic UART
// Service on Robolectric's Bluetooth shadows. It advertises under its device name to the app's scans,
// accepts the app's GATT connection with the UART service (write RX 6E400002, notify TX 6E400003) and
// answers each command line the app writes: the check command with OK once authenticated (ERROR before),
// the auth command with AUTH OK, "AT+KEY=v" by keeping v and answering KEY=v, "AT+KEY?" with KEY=v
// (0 when never set). It records the bytes the app sent; while refusing, it fails each write instead.
package bleunit;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

public final class UartUnit {

    private static final UUID SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID RX = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID TX = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Every write the app made to RX, in order. */
    public final List<byte[]> written = new ArrayList<>();
    /** The unit's settings by key (LOCK ...), as "AT+KEY=v" sets them. */
    public final Map<String, String> values = new HashMap<>();
    private final BluetoothDevice device;
    private final String checkCmd, authCmd;
    private final Handler radio = new Handler(Looper.getMainLooper());
    private boolean authenticated;
    /** Set: each write is recorded and then fails (GATT_FAILURE) with no answer. */
    public boolean refusing;

    public UartUnit(String deviceName, String address, String checkCmd, String authCmd) {
        this.checkCmd = checkCmd;
        this.authCmd = authCmd;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(deviceName);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** One advertisement, to each scan the app runs (Robolectric hands stored results only to scans with filters). */
    public void advertise() {
        ScanResult result = new ScanResult(device, null, -50, System.nanoTime());
        for (ScanCallback scan : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks())) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private String answer(String line) {
        if (line.equals(checkCmd)) return authenticated ? "OK" : "ERROR";
        if (line.equals(authCmd)) {
            authenticated = true;
            return "AUTH OK";
        }
        if (!authenticated || !line.startsWith("AT+")) return "ERROR";
        String key = line.substring(3).split("[=?]")[0];
        if (line.endsWith("?")) return key + "=" + values.getOrDefault(key, "0");
        values.put(key, line.substring(line.indexOf('=') + 1));
        return key + "=" + values.get(key);
    }

    /** The app's connectGatt reached this unit: a fresh, unauthenticated link with the UART service. */
    private void accept(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(RX, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        tx.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(rx);
        service.addCharacteristic(tx);
        ShadowBluetoothGatt link = shadowOf(gatt);
        link.addDiscoverableService(service);
        link.allowCharacteristicNotification(tx);
        authenticated = false;
        BluetoothGattCallback app = link.getGattCallback();
        // The shadow calls back inside the app's own call; a radio answers later, so each answer is posted.
        link.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                radio.post(() -> app.onConnectionStateChange(g, status, state));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                radio.post(() -> app.onServicesDiscovered(g, status));
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                radio.post(() -> app.onMtuChanged(g, mtu, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                radio.post(() -> app.onDescriptorWrite(g, d, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] bytes = c.getValue().clone();
                written.add(bytes);
                radio.post(() -> app.onCharacteristicWrite(g, c, refusing ? BluetoothGatt.GATT_FAILURE : status));
                if (refusing) return;
                String line = new String(bytes, StandardCharsets.UTF_8).trim();
                byte[] reply = (answer(line) + "\n").getBytes(StandardCharsets.UTF_8);
                radio.post(() -> {
                    tx.setValue(reply);
                    app.onCharacteristicChanged(g, tx, reply);
                });
            }
        });
        radio.post(() -> link.notifyConnection(device.getAddress()));
    }
}
