/*
 * Each of these static setters stores one dependency into a field of an
 * AddCustomDriveTypeActivity; every call overwrites that field, and none checks for null.
 */
package sk.valretix.tssmonitoring.activities;

import network.ApiService;

import dialogs.LoadingDialog;

import sk.valretix.tssmonitoring.BaseApp;

public final class AddCustomDriveTypeActivity_MembersInjector {
  /**
   * The ApiService goes into driveTypeApi, so search by that field name rather than by the method
   * name.
   */
  public static void injectRepository(AddCustomDriveTypeActivity addCustomDriveTypeActivity,
      ApiService apiService) {
    addCustomDriveTypeActivity.driveTypeApi = apiService;
  }

  public static void injectApp(AddCustomDriveTypeActivity addCustomDriveTypeActivity,
      BaseApp baseApp) {
    addCustomDriveTypeActivity.app = baseApp;
  }

  public static void injectProgressDialog(
      AddCustomDriveTypeActivity addCustomDriveTypeActivity,
      LoadingDialog progressDialog) {
    addCustomDriveTypeActivity.progressDialog = progressDialog;
  }
}
