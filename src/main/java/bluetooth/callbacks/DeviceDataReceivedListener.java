/*
 * Callback receiving a Bluetooth device, a byte array and one int.
 */
package bluetooth.callbacks;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface DeviceDataReceivedListener {
    void onDataReceived(BluetoothDevice bluetoothDevice, byte[] data, int value);
}
