package app.velmetro;

import adapters.FuelingAdapter;

import network.ApiService;

import sk.valretix.tssmonitoring.BaseApp;

/**
 * Field setters used by injection; setSummary sets the adapter field, not a summary.
 */
public final class VelmetroFragment_MembersInjector {

    public static void setSummary(VelmetroFragment injectedReportFragment, FuelingAdapter adapter) {
        injectedReportFragment.adapter = adapter;
    }

    public static void setDriveService(VelmetroFragment injectedReportFragment, ApiService driveService) {
        injectedReportFragment.api = driveService;
    }

    public static void setApp(VelmetroFragment injectedReportFragment, BaseApp app) {
        injectedReportFragment.app = app;
    }
}
