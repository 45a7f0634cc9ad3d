/*
 * Assigns the given BaseApp to an UpdateActivity's app field, overwriting any prior value.
 */
package sk.valretix.tssmonitoring.activities;

import sk.valretix.tssmonitoring.BaseApp;

public final class UpdateActivity_MembersInjector {
  public static void injectApp(UpdateActivity updateActivity, BaseApp baseApp) {
    updateActivity.app = baseApp;
  }
}
