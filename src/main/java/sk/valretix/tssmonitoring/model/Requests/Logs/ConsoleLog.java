package sk.valretix.tssmonitoring.model.Requests.Logs;

/**
 * One line of the Bluetooth developer console: its level (1 and 2 information, 3 error), time in
 * milliseconds and text.
 */
public class ConsoleLog {

    private final int level;

    private final long time;

    private final String message;

    public ConsoleLog(int level, long time, String message) {
        this.level = level;
        this.time = time;
        this.message = message;
    }

    public int getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }
}
