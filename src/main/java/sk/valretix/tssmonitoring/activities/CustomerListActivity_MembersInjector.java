/*
 * Stores the given BaseApp into a CustomerListActivity's app field; repeated calls overwrite it.
 */
package sk.valretix.tssmonitoring.activities;

import sk.valretix.tssmonitoring.BaseApp;

public final class CustomerListActivity_MembersInjector {
  public static void injectApp(CustomerListActivity customerListActivity, BaseApp baseApp) {
    customerListActivity.app = baseApp;
  }
}
