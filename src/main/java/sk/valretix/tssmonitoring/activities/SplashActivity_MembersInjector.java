/*
 * Copies the given BaseApp and SharedPreferences into a SplashActivity's app and prefs fields;
 * each setter overwrites its field and allows null.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.SharedPreferences;

import sk.valretix.tssmonitoring.BaseApp;

public final class SplashActivity_MembersInjector {
  public static void injectApp(SplashActivity splashActivity, BaseApp baseApp) {
    splashActivity.app = baseApp;
  }

  public static void injectPreferences(SplashActivity splashActivity,
      SharedPreferences sharedPreferences) {
    splashActivity.prefs = sharedPreferences;
  }
}
