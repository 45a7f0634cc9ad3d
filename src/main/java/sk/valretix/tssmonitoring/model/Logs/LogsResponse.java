/*
 * Pairs a status with a list of Double values. The list has no setter and starts as null, so an
 * absent list and an empty one are not the same.
 */
package sk.valretix.tssmonitoring.model.Logs;

import java.util.List;

import sk.valretix.tssmonitoring.model.Status;

public class LogsResponse {

    private Status status;
    private List<Double> data = null;

    public List<Double> getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "LogsResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
