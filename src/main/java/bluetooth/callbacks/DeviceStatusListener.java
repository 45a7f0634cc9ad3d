/*
 * Callback receiving a Bluetooth device and an int named status.
 */
package bluetooth.callbacks;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface DeviceStatusListener {
    void onStatus(BluetoothDevice bluetoothDevice, int status);
}
