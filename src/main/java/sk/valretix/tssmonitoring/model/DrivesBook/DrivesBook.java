/*
 * Top-level wrapper whose only content is the drive-book response; getResponse returns null while
 * that field is unset.
 */
package sk.valretix.tssmonitoring.model.DrivesBook;

public class DrivesBook {

    private DriveBookResponse response;

    public DriveBookResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "DrivesBook{" +
                "response=" + response +
                '}';
    }
}
