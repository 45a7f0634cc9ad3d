package bluetooth.callbacks;

import android.bluetooth.BluetoothDevice;

import device.DeviceInfo;

/**
 * Callback receiving a device together with its parsed DeviceInfo.
 */
@FunctionalInterface
public interface DeviceResponseHandler {
    void onResponse(BluetoothDevice bluetoothDevice, DeviceInfo deviceInfo);
}
