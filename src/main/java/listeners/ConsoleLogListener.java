package listeners;

import sk.valretix.tssmonitoring.model.Requests.Logs.ConsoleLog;

/**
 * Receives the lines that the Bluetooth scanner and service write to the developer console.
 */
public interface ConsoleLogListener {
    void onConsoleLog(ConsoleLog log);
}
