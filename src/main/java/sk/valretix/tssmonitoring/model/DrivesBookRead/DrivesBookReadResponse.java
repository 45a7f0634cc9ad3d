/*
 * Pairs a status with a single Datum record rather than a list. Either field is null when it was
 * never set, so callers must check both.
 */
package sk.valretix.tssmonitoring.model.DrivesBookRead;

import sk.valretix.tssmonitoring.model.Status;

public class DrivesBookReadResponse {

    private Status status;
    private Datum data;

    public Datum getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DrivesBookReadResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
