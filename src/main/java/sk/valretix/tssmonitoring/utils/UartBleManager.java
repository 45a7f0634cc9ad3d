package sk.valretix.tssmonitoring.utils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.util.Log;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.e8_2;
import no.nordicsemi.android.ble.l8_2;

/**
 * Every hook that sends a write or read marks the channel not ready. updateFunctionState in the
 * scanner marks it ready again.
 */
public class UartBleManager extends BleManager {
    private UartService uartService;
    private BluetoothGattCharacteristic txCharacteristic, rxCharacteristic;

    private BluetoothGatt gatt;

    public void setCharacteristics(BluetoothGattCharacteristic txCharacteristic, BluetoothGattCharacteristic rxCharacteristic) {
        this.txCharacteristic = txCharacteristic;
        this.rxCharacteristic = rxCharacteristic;
    }

    @Override
    protected l8_2 e(BluetoothGattCharacteristic characteristic) {
        uartService.setChannelReady(false);
        return super.e(characteristic);
    }

    @Override
    protected void j() {
        super.j();
        uartService.onConnectionStateChanged(2);
        // After connecting, asks for an MTU of 517, the largest ATT MTU, so longer UART frames fit
        // in one packet.
        u(517).i();
    }

    @Override
    protected boolean l(BluetoothGatt gatt) {
        this.gatt = gatt;
        return super.l(gatt);
    }

    /**
     * Reports state 0 and drops the stored characteristics, so they must be set again after a
     * reconnect.
     */
    @Override
    protected void s() {
        uartService.onConnectionStateChanged(0);
        txCharacteristic = null;
        rxCharacteristic = null;
        super.s();
    }

    @Override
    protected l8_2 y(BluetoothGattCharacteristic characteristic, byte[] data, int writeType) {
        uartService.setChannelReady(false);
        return super.y(characteristic, data, writeType);
    }

    public UartBleManager(Context context) {
        super(context);
    }

    public void setUartService(UartService uartService) {
        this.uartService = uartService;
    }

    @Override
    protected e8_2 v(BluetoothGattCharacteristic characteristic) {
        return super.v(characteristic);
    }

    @Override
    public void log(int priority, String message) {
        Log.println(priority, "BleManagerImpl", message);
    }

    @Override
    public int h() {
        return Log.VERBOSE;
    }

    public static class CallbacksImpl extends BleManagerGattCallback {
        @Override
        protected void Q5() {

        }

        @Override
        protected boolean m3(BluetoothGatt gatt) {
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
