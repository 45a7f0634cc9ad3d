/*
 * Connects to a BLE device through the Nordic BLE library and reports connection and
 * channel-readiness changes to a UartService. Before each characteristic write or notification
 * enable, the service's channel is marked not ready. Initialization reports STATE_CONNECTED and
 * then queues an MTU request. When services are invalidated, STATE_DISCONNECTED is reported.
 * setUartService must be called before the library invokes these hooks, because each of them
 * dereferences uartService without a null check.
 */
package sk.valretix.tssmonitoring.utils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.util.Log;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.ValueChangedCallback;
import no.nordicsemi.android.ble.WriteRequest;

public class UartBleManager extends BleManager {
    private UartService uartService;
    private BluetoothGattCharacteristic txCharacteristic, rxCharacteristic;

    private BluetoothGatt gatt;

    public void setCharacteristics(BluetoothGattCharacteristic txCharacteristic, BluetoothGattCharacteristic rxCharacteristic) {
        this.txCharacteristic = txCharacteristic;
        this.rxCharacteristic = rxCharacteristic;
    }

    @Override
    protected WriteRequest enableNotifications(BluetoothGattCharacteristic characteristic) {
        // Marks the channel busy before the request is built;
        // UartDeviceScanner.updateFunctionState sets it ready again.
        uartService.setChannelReady(false);
        return super.enableNotifications(characteristic);
    }

    @Override
    protected void initialize() {
        super.initialize();
        uartService.onConnectionStateChanged(UartService.STATE_CONNECTED);
        // Queued rather than run at once, so the library executes it in order after the requests
        // already queued.
        requestMtu(517).enqueue();
    }

    @Override
    protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
        // Kept for getGatt; it is overwritten on the next service check and is not cleared when
        // services are invalidated.
        this.gatt = gatt;
        return super.isRequiredServiceSupported(gatt);
    }

    /**
     * Reports STATE_DISCONNECTED and drops the stored characteristics, so they must be set again after a
     * reconnect.
     */
    @Override
    protected void onServicesInvalidated() {
        uartService.onConnectionStateChanged(UartService.STATE_DISCONNECTED);
        txCharacteristic = null;
        rxCharacteristic = null;
        super.onServicesInvalidated();
    }

    @Override
    protected WriteRequest writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data, int writeType) {
        uartService.setChannelReady(false);
        return super.writeCharacteristic(characteristic, data, writeType);
    }

    public UartBleManager(Context context) {
        super(context);
    }

    public void setUartService(UartService uartService) {
        this.uartService = uartService;
    }

    @Override
    protected ValueChangedCallback setNotificationCallback(BluetoothGattCharacteristic characteristic) {
        return super.setNotificationCallback(characteristic);
    }

    @Override
    public void log(int priority, String message) {
        Log.println(priority, "BleManagerImpl", message);
    }

    @Override
    public int getMinLogPriority() {
        return Log.VERBOSE;
    }

    /**
     * Accepts every device as supporting the required service and does nothing on invalidation;
     * getGattCallback builds a new instance on each call.
     */
    public static class CallbacksImpl extends BleManagerGattCallback {
        @Override
        protected void onServicesInvalidated() {

        }

        @Override
        protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
            return true;
        }
    }

    @Override
    public BleManagerGattCallback getGattCallback() {
        return new CallbacksImpl();
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }
}
