/*
 * Holds one drive record's values, all as strings. Gson's @SerializedName maps snake_case keys
 * such as drive_type, unit_ecv and unit_name onto the camel-case fields. The error and note fields
 * carry no annotation, so they match JSON keys of the same name. Fields are package-private, with
 * getters only.
 */
package sk.valretix.tssmonitoring.model.DrivesBookRead;

import com.google.gson.annotations.SerializedName;

public class Datum {
    String error;
    @SerializedName("drive_type")
    String driveType;
    @SerializedName("unit_ecv")
    String unitECV;
    @SerializedName("unit_name")
    String unitName;
    String note;
    /**
     * The foreign key is kept as a String rather than a number, so the id text is passed through
     * as it appears in the JSON.
     */
    @SerializedName("fk_drive_custom_type_id")
    String driveCustomTypeId;

    public String getDriveCustomTypeId() {
        return driveCustomTypeId;
    }

    public String getDriveType() {
        return driveType;
    }

    public String getError() {
        return error;
    }

    public String getNote() {
        return note;
    }

    public String getUnitECV() {
        return unitECV;
    }

    public String getUnitName() {
        return unitName;
    }

    @Override
    public String toString() {
        return "Datum{" +
                "error='" + error + '\'' +
                ", driveType='" + driveType + '\'' +
                ", unitECV='" + unitECV + '\'' +
                ", unitName='" + unitName + '\'' +
                ", note='" + note + '\'' +
                ", driveCustomTypeId='" + driveCustomTypeId + '\'' +
                '}';
    }
}
