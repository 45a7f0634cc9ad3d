/*
 * Top-level wrapper around the fuelings response; getResponse returns null while that field is
 * unset.
 */
package sk.valretix.tssmonitoring.model.Fuelings;

public class Fuelings {

    private FuelingsResponse response;

    public FuelingsResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "Fuelings{" +
                "response=" + response +
                '}';
    }
}
