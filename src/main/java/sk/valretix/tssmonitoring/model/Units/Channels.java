package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

import x6.c_2;

/**
 * Only the bluetooth4_uart_sec0 channel is mapped. Other channel keys are ignored.
 */
public class Channels implements Serializable {

    @c_2("bluetooth4_uart_sec0")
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
