/*
 * Direct setters for LoginActivity's injected fields; each writes one field, overwrites any
 * earlier value and does not check for null.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.SharedPreferences;

import network.ApiService;

import dialogs.LoadingDialog;

import sk.valretix.tssmonitoring.BaseApp;

public final class LoginActivity_MembersInjector {
  /**
   * Stores into api; the parameter is named userRepository but is an ApiService.
   */
  public static void injectRepository(LoginActivity loginActivity, ApiService userRepository
      ) {
    loginActivity.api = userRepository;
  }

  public static void injectApp(LoginActivity loginActivity, BaseApp baseApp) {
    loginActivity.app = baseApp;
  }

  public static void injectLoadingDialog(LoginActivity loginActivity,
      LoadingDialog loadingDialog) {
    loginActivity.loadingDialog = loadingDialog;
  }

  /**
   * The target is the prefs field, whatever the method name says.
   */
  public static void injectPreferences(LoginActivity loginActivity,
      SharedPreferences sharedPreferences) {
    loginActivity.prefs = sharedPreferences;
  }
}
