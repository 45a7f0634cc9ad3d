/*
 * Outer wrapper of a unit-information reply: Gson fills its single response field from the JSON
 * key of the same name.
 */
package sk.valretix.tssmonitoring.model.UnitInformation;

public class UnitInformation {

    private UnitInformationResponse response;

    public UnitInformationResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "UnitInformation{" +
                "response=" + response +
                '}';
    }
}
