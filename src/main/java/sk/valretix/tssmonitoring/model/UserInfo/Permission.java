package sk.valretix.tssmonitoring.model.UserInfo;

import x6.c_2;

/**
 * Enumeration type for storing strings representing permissions
 */
public enum Permission {
    /**
     * Constant names do not always mirror the received strings, for example TACHOCORRECTION comes
     * from "Correction". User keeps them in a Set.
     */
    @c_2("Online")
    ONLINE,
    @c_2("Drives.Today")
    TODAY,
    @c_2("Drives.History")
    HISTORY,
    @c_2("Drives.Edit.DriveType")
    DRIVETYPE,
    @c_2("Drives.Edit.CustomDriveType")
    CUSTOMDRIVETYPE,
    @c_2("Drives.Edit.Note")
    NOTE,
    @c_2("Velmetro")
    VELMETRO,
    @c_2("Correction")
    TACHOCORRECTION,
    @c_2("MotoCorrection")
    MOTOCORRECTION,
    @c_2("Notifications")
    NOTIFICATIONS,
    @c_2("Edit")
    EDIT,
    @c_2("DriveTypes.Add")
    DRIVETYPESADD,
    @c_2("DevelopmentBleConsole")
    DEVELOPMENTBLECONSOLE
}
