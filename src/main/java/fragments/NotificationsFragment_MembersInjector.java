package fragments;

import android.content.SharedPreferences;

import app.velmetro.NotificationsFragment;
import network.ApiService;
import sk.valretix.tssmonitoring.BaseApp;

/**
 * Writes dependencies straight into the public fields of NotificationsFragment, which lives in
 * another package.
 */
public final class NotificationsFragment_MembersInjector {
    /**
     * Sets the preferences that the notifications' small maps read their map type from.
     */
    public static void injectPreferences(NotificationsFragment instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    /**
     * Sets the authenticated service that marks the notifications as read.
     */
    public static void injectRepository(NotificationsFragment instance, ApiService repository) {
        instance.repository = repository;
    }

    /**
     * Sets the application, used for the language, the online check and the markers.
     */
    public static void injectApp(NotificationsFragment instance, BaseApp app) {
        instance.app = app;
    }
}
