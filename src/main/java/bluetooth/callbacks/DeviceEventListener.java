/*
 * Callback receiving only a Bluetooth device; usable as a lambda.
 */
package bluetooth.callbacks;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface DeviceEventListener {
    void onEvent(BluetoothDevice bluetoothDevice);
}
