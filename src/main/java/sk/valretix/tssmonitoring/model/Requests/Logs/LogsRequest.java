/*
 * Upload body that pairs one Device with the list of MyLog entries to send.
 */
package sk.valretix.tssmonitoring.model.Requests.Logs;

import java.util.List;

public class LogsRequest {

    private Device device;
    private List<MyLog> logs;

    public LogsRequest(Device device, List<MyLog> logs) {
        this.device = device;
        this.logs = logs;
    }
}
