/*
 * Callback receiving a Bluetooth device and one int value.
 */
package bluetooth.callbacks;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface DeviceValueListener {
    void onValue(BluetoothDevice bluetoothDevice, int value);
}
