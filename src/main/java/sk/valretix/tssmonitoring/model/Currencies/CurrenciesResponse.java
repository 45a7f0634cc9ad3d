/*
 * Mirrors the "response" object of a currency list reply: Gson fills status and the "data" array,
 * and each element becomes a Currency.
 */
package sk.valretix.tssmonitoring.model.Currencies;

import java.util.List;

import sk.valretix.tssmonitoring.model.Status;

public class CurrenciesResponse {

    /**
     * Stays null when the reply has no "data" key.
     */
    private List<Currency> data = null;
    private Status status;

    public List<Currency> getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "CurrenciesResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
