package common;

/**
 * State of the Bluetooth link to a unit, as the scanner and the UART service see it.
 */
public enum ConnectionState {
    NOT_SUPPORTED,
    DISCONNECTED,
    SCANNING,
    CONNECTING,
    /**
     * Reordering these constants changes their ordinal() values and their compareTo order.
     */
    READY
}
