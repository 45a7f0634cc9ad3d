/*
 * Callback receiving a Bluetooth device and three int values.
 */
package bluetooth.callbacks;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface DeviceMeasurementListener {
    void onMeasurement(BluetoothDevice bluetoothDevice, int first, int second, int third);
}
