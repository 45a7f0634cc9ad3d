/*
 * Top-level wrapper around the logs response; getResponse returns null while the field is unset.
 */
package sk.valretix.tssmonitoring.model.Logs;

public class Logs {


    private LogsResponse response;

    public LogsResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "Logs{" +
                "response=" + response +
                '}';
    }
}
