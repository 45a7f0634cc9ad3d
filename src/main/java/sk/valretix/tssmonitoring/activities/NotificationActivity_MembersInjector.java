/*
 * Two independent setters write the app and the loading dialog into a NotificationActivity; each
 * overwrites its field and skips null checks.
 */
package sk.valretix.tssmonitoring.activities;

import dialogs.LoadingDialog;

import sk.valretix.tssmonitoring.BaseApp;

public final class NotificationActivity_MembersInjector {
  public static void injectApp(NotificationActivity notificationActivity, BaseApp baseApp) {
    notificationActivity.app = baseApp;
  }

  public static void injectLoadingDialog(NotificationActivity notificationActivity,
      LoadingDialog loadingDialog) {
    notificationActivity.loadingDialog = loadingDialog;
  }
}
