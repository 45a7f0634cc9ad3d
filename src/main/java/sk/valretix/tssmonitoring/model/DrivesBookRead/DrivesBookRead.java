/*
 * Top-level wrapper around a single drive-book read response; getResponse returns null while the
 * field is unset.
 */
package sk.valretix.tssmonitoring.model.DrivesBookRead;

public class DrivesBookRead {

    private DrivesBookReadResponse response;

    public DrivesBookReadResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "DrivesBookRead{" +
                "response=" + response +
                '}';
    }
}
