/*
 * Callback receiving a Bluetooth device and two int values.
 */
package bluetooth.callbacks;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface DeviceDataListener {
    void onData(BluetoothDevice bluetoothDevice, int first, int second);
}
