/*
 * Direct field setters for MainActivity's injected dependencies. Each call writes one field,
 * replaces any earlier value and accepts null. No setter depends on another, so they may run in
 * any order.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.SharedPreferences;

import adapters.ModuleAdapter;

import network.ApiService;

import dialogs.LoadingDialog;

import sk.valretix.tssmonitoring.BaseApp;

import sk.valretix.tssmonitoring.utils.UartDeviceScanner;

public final class MainActivity_MembersInjector {
  public static void injectModuleAdapter(MainActivity mainActivity,
      ModuleAdapter moduleAdapter) {
    mainActivity.moduleAdapter = moduleAdapter;
  }

  /**
   * Fills apiService; the name injectRepository does not match the field.
   */
  public static void injectRepository(MainActivity mainActivity, ApiService apiService) {
    mainActivity.apiService = apiService;
  }

  /**
   * The UartDeviceScanner is stored in the field bluetoothHelper.
   */
  public static void injectBluetoothHelper(MainActivity mainActivity,
      UartDeviceScanner bluetoothHelper) {
    mainActivity.bluetoothHelper = bluetoothHelper;
  }

  public static void injectApp(MainActivity mainActivity, BaseApp baseApp) {
    mainActivity.app = baseApp;
  }

  public static void injectLoadingDialog(MainActivity mainActivity,
      LoadingDialog loadingDialog) {
    mainActivity.loadingDialog = loadingDialog;
  }

  /**
   * Writes the prefs field.
   */
  public static void injectPreferences(MainActivity mainActivity,
      SharedPreferences sharedPreferences) {
    mainActivity.prefs = sharedPreferences;
  }
}
