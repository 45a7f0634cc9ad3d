/*
 * Request body keyed by id whose drive_type, custom_drive_type and note are filled through setters
 * after construction. Any setter not called leaves its field null.
 */
package sk.valretix.tssmonitoring.model.Requests;

import com.google.gson.annotations.SerializedName;

public class DriveBooksRequest {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "drive_type")
    private String driveType;

    @SerializedName(value = "custom_drive_type")
    private String customDriveType;

    @SerializedName(value = "note")
    private String note;

    public DriveBooksRequest(String id) {
        this.id = id;
    }

    public void setCustomDriveType(String customDriveType) {
        this.customDriveType = customDriveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
