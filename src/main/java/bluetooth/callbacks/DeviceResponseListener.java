package bluetooth.callbacks;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.data.Data;

/**
 * Callback receiving a device together with its parsed Data.
 */
@FunctionalInterface
public interface DeviceResponseListener {
    void onResponse(BluetoothDevice bluetoothDevice, Data deviceInfo);
}
