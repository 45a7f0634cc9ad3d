/*
 * Static setters that assign DriveEditFragment's package-private driveService and app fields
 * directly. The fragment reads both from onCreateView onwards.
 */
package app.velmetro;

import network.ApiService;

import sk.valretix.tssmonitoring.BaseApp;

public final class DriveEditFragment_MembersInjector {

    public static void setDriveService(DriveEditFragment injectedDriveEditFragment, ApiService driveService) {
        injectedDriveEditFragment.driveService = driveService;
    }

    public static void setApp(DriveEditFragment injectedDriveEditFragment, BaseApp app) {
        injectedDriveEditFragment.app = app;
    }
}
