/*
 * Gson model of a units list response: a status plus the units under "data", which stay null when
 * that key is missing.
 */
package sk.valretix.tssmonitoring.model.Units;

import java.util.List;

import sk.valretix.tssmonitoring.model.Status;

public class UnitsResponse {

    private Status status;

    private List<Unit> data = null;

    public List<Unit> getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "UnitsResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
