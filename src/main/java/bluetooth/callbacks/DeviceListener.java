/*
 * Callback taking a Bluetooth device; same shape as DeviceHandler, separate type.
 */
package bluetooth.callbacks;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface DeviceListener {
    void onDevice(BluetoothDevice bluetoothDevice);
}
