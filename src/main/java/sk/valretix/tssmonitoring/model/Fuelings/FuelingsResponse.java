/*
 * Pairs a status with a list of fueling entries. The list has no setter and starts as null, so
 * callers must tell an absent list from an empty one.
 */
package sk.valretix.tssmonitoring.model.Fuelings;

import java.util.List;

import sk.valretix.tssmonitoring.model.Status;

public class FuelingsResponse {

    private Status status;
    private List<Fueling> data = null;

    public List<Fueling> getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "FuelingsResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
