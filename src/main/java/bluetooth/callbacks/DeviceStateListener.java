/*
 * Callback receiving a Bluetooth device and an int named state.
 */
package bluetooth.callbacks;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface DeviceStateListener {
    void onState(BluetoothDevice bluetoothDevice, int state);
}
