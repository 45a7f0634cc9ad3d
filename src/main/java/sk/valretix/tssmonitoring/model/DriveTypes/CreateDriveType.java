/*
 * Holds a reply's "response" object, whose "data" is a single DriveType rather than a list.
 */
package sk.valretix.tssmonitoring.model.DriveTypes;

public class CreateDriveType {

    private CreateDriveTypeResponse response;

    public CreateDriveTypeResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "DriveTypes{" +
                "response=" + response +
                '}';
    }
}
