/*
 * Callback taking a Bluetooth device; same shape as DeviceListener, separate type.
 */
package bluetooth.callbacks;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface DeviceHandler {
    void onDevice(BluetoothDevice bluetoothDevice);
}
