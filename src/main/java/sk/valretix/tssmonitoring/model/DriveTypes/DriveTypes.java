/*
 * Holds a reply's "response" object, which Gson parses into a DriveTypesResponse with its list of
 * drive types.
 */
package sk.valretix.tssmonitoring.model.DriveTypes;

public class DriveTypes {

    private DriveTypesResponse response;

    public DriveTypesResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "DriveTypes{" +
                "response=" + response +
                '}';
    }
}
