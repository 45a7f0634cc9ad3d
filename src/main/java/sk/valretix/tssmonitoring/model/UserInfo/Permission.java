/*
 * Maps the permission strings in the user's permissions_app set to constants. With Gson's usual
 * enum handling, an unknown string becomes a null element in that set.
 */
package sk.valretix.tssmonitoring.model.UserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Enumeration type for storing strings representing permissions
 */
public enum Permission {
    /**
     * Several constants differ from their JSON strings. For example, "Drives.Today" maps to TODAY
     * and "Correction" maps to TACHOCORRECTION, so code checks the constant while the server sends
     * the string.
     */
    @SerializedName("Online")
    ONLINE,
    @SerializedName("Drives.Today")
    TODAY,
    @SerializedName("Drives.History")
    HISTORY,
    @SerializedName("Drives.Edit.DriveType")
    DRIVETYPE,
    @SerializedName("Drives.Edit.CustomDriveType")
    CUSTOMDRIVETYPE,
    @SerializedName("Drives.Edit.Note")
    NOTE,
    @SerializedName("Velmetro")
    VELMETRO,
    @SerializedName("Correction")
    TACHOCORRECTION,
    @SerializedName("MotoCorrection")
    MOTOCORRECTION,
    @SerializedName("Notifications")
    NOTIFICATIONS,
    @SerializedName("Edit")
    EDIT,
    @SerializedName("DriveTypes.Add")
    DRIVETYPESADD,
    @SerializedName("DevelopmentBleConsole")
    DEVELOPMENTBLECONSOLE
}
