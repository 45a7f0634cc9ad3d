/*
 * Writes PasswordChangeActivity's injected dependencies straight into its fields. Every setter
 * replaces the current value, none checks for null, and they can run in any order.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.SharedPreferences;

import network.ApiService;

import dialogs.LoadingDialog;

import sk.valretix.tssmonitoring.BaseApp;

public final class PasswordChangeActivity_MembersInjector {
  /**
   * Stores into api; the parameter name userRepository is just a label for the ApiService.
   */
  public static void injectRepository(PasswordChangeActivity passwordChangeActivity,
      ApiService userRepository) {
    passwordChangeActivity.api = userRepository;
  }

  public static void injectApp(PasswordChangeActivity passwordChangeActivity,
      BaseApp baseApp) {
    passwordChangeActivity.app = baseApp;
  }

  public static void injectLoadingDialog(
      PasswordChangeActivity passwordChangeActivity, LoadingDialog loadingDialog) {
    passwordChangeActivity.loadingDialog = loadingDialog;
  }

  /**
   * The target field is prefs.
   */
  public static void injectPreferences(PasswordChangeActivity passwordChangeActivity,
      SharedPreferences sharedPreferences) {
    passwordChangeActivity.prefs = sharedPreferences;
  }
}
