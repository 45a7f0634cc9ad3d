/*
 * Top-level wrapper around the drive detail response; getResponse returns null while that field is
 * unset.
 */
package sk.valretix.tssmonitoring.model.DrivesDetail;

public class DriveDetail {

    private DriveDetailResponse response;

    public DriveDetailResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "DriveDetail{" +
                "response=" + response +
                '}';
    }

}
