/*
 * Pairs a status with a list of day entries. The list has no setter and starts as null, so getData
 * returns null unless the field was set by reflection.
 */
package sk.valretix.tssmonitoring.model.DrivesBook;

import java.util.List;

import sk.valretix.tssmonitoring.model.Status;

public class DriveBookResponse {

    private Status status;
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DriveBookResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
