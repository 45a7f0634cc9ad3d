/*
 * Static setters that assign DrivesFragment's package-private adapter, driveService and app fields
 * directly. adapter and app are already read in onCreateView, and driveService later in
 * loadDrives, so all three must be set before the view is created.
 */
package app.velmetro;

import adapters.DriveStopAdapter;

import network.ApiService;

import sk.valretix.tssmonitoring.BaseApp;

public final class DrivesFragment_MembersInjector {

    public static void setAdapter(DrivesFragment injectedDrivesFragment, DriveStopAdapter adapter) {
        injectedDrivesFragment.adapter = adapter;
    }

    public static void setDriveService(DrivesFragment injectedDrivesFragment, ApiService driveService) {
        injectedDrivesFragment.driveService = driveService;
    }

    public static void setApp(DrivesFragment injectedDrivesFragment, BaseApp app) {
        injectedDrivesFragment.app = app;
    }
}
