/*
 * Holds a reply's "response" object, parsed into a DrivesResponse of status and typed drive
 * entries.
 */
package sk.valretix.tssmonitoring.model.Drives;

public class Drives {

    private DrivesResponse response;

    public DrivesResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "Drives{" +
                "response=" + response +
                '}';
    }
}
