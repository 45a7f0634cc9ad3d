/*
 * Static setters that write each dependency straight into DriveDetailFragment's @Inject fields,
 * with no checks; injectRepository sets the api field.
 */
package app.velmetro;

import android.content.SharedPreferences;

import network.ApiService;

import sk.valretix.tssmonitoring.BaseApp;

public final class DriveDetailFragment_MembersInjector {
  public static void injectRepository(DriveDetailFragment fragment, ApiService api) {
    fragment.api = api;
  }

  public static void injectApp(DriveDetailFragment fragment, BaseApp app) {
    fragment.app = app;
  }

  public static void injectPreferences(DriveDetailFragment fragment, SharedPreferences preferences) {
    fragment.preferences = preferences;
  }
}
