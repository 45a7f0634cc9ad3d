/*
 * Sets ModuleActivity's injected fields one at a time by direct assignment; repeat calls overwrite
 * and null is accepted.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.SharedPreferences;

import network.ApiService;

import sk.valretix.tssmonitoring.BaseApp;

public final class ModuleActivity_MembersInjector {
  /**
   * The ApiService is stored in the field api.
   */
  public static void injectRepository(ModuleActivity moduleActivity, ApiService apiService
      ) {
    moduleActivity.api = apiService;
  }

  public static void injectApp(ModuleActivity moduleActivity, BaseApp baseApp) {
    moduleActivity.app = baseApp;
  }

  /**
   * Goes to the prefs field.
   */
  public static void injectPreferences(ModuleActivity moduleActivity,
      SharedPreferences sharedPreferences) {
    moduleActivity.prefs = sharedPreferences;
  }
}
