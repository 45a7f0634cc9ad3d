/*
 * Static setters through which the injection code fills DriveCalendarFragment's package-private
 * fields, one method per dependency; each only assigns the given object, so it must run before the
 * fragment reads that field.
 */
package app.velmetro;

import android.content.SharedPreferences;

import adapters.CalendarAdapter;
import network.ApiService;
import sk.valretix.tssmonitoring.BaseApp;

public final class DriveCalendarFragment_MembersInjector {
    public static void injectAdapter(DriveCalendarFragment instance, CalendarAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectDriveService(DriveCalendarFragment instance, ApiService driveService) {
        instance.driveService = driveService;
    }

    public static void injectApp(DriveCalendarFragment instance, BaseApp app) {
        instance.app = app;
    }

    public static void injectPreferences(DriveCalendarFragment instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
