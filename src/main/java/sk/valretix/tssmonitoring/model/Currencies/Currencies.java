/*
 * Holds a reply's "response" object, which Gson fills by field name as a CurrenciesResponse
 * carrying the currency list.
 */
package sk.valretix.tssmonitoring.model.Currencies;

public class Currencies {

    private CurrenciesResponse response;

    public CurrenciesResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "Currencies{" +
                "response=" + response +
                '}';
    }
}
