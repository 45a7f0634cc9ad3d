/*
 * Top-level wrapper whose only content is a QuantitiesResponse under the key response.
 */
package sk.valretix.tssmonitoring.model.Quantities;

public class Quantities {

    private QuantitiesResponse response;

    public QuantitiesResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "Quantities{" +
                "response=" + response +
                '}';
    }
}
