/*
 * Holds the channel configurations of a unit; only the bluetooth4_uart_sec0 key is mapped, to a
 * Bluetooth4Uart, and Gson skips any other key in the object.
 */
package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Channels implements Serializable {

    @SerializedName("bluetooth4_uart_sec0")
    private Bluetooth4Uart bluetooth4Uart ;

    public Bluetooth4Uart getBluetooth4Uart() {
        return bluetooth4Uart;
    }

    @Override
    public String toString() {
        return "Channels{" +
                "bluetooth4Uart=" + bluetooth4Uart +
                '}';
    }
}
