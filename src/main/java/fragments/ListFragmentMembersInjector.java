package fragments;

import android.content.SharedPreferences;

import app.velmetro.ListFragmentEntryPoint;
import network.ApiService;
import sk.valretix.tssmonitoring.BaseApp;

/**
 * Writes dependencies straight into the public fields of ListFragmentEntryPoint, which lives in
 * another package.
 */
public final class ListFragmentMembersInjector {
    /**
     * Sets the preferences that the notifications' small maps read their map type from.
     */
    public static void injectPreferences(ListFragmentEntryPoint instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    /**
     * Sets the authenticated service that marks the notifications as read.
     */
    public static void injectRepository(ListFragmentEntryPoint instance, ApiService repository) {
        instance.repository = repository;
    }

    /**
     * Sets the application, used for the language, the online check and the markers.
     */
    public static void injectApp(ListFragmentEntryPoint instance, BaseApp app) {
        instance.app = app;
    }
}
