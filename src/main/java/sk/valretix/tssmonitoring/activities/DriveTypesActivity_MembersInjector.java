/*
 * Puts the given BaseApp into a DriveTypesActivity's app field, replacing whatever was there.
 */
package sk.valretix.tssmonitoring.activities;

import sk.valretix.tssmonitoring.BaseApp;

public final class DriveTypesActivity_MembersInjector {
  public static void injectApp(DriveTypesActivity driveTypesActivity, BaseApp baseApp) {
    driveTypesActivity.app = baseApp;
  }
}
