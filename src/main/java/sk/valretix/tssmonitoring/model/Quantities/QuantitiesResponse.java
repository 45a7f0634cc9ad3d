/*
 * Carries a status and the list of Quantity entries from a quantity listing. data stays null when
 * the JSON has no data key.
 */
package sk.valretix.tssmonitoring.model.Quantities;

import java.util.List;

import sk.valretix.tssmonitoring.model.Status;

public class QuantitiesResponse {

    private Status status;
    private List<Quantity> data = null;

    public List<Quantity> getData() {
        return data;
    }

    public Status getStatus() { return status; }

    @Override
    public String toString() {
        return "QuantitiesResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
