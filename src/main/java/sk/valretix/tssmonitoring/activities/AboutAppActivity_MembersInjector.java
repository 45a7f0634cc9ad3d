/*
 * Stores the given BaseApp into an AboutAppActivity's app field, replacing any earlier value.
 */
package sk.valretix.tssmonitoring.activities;

import sk.valretix.tssmonitoring.BaseApp;

public final class AboutAppActivity_MembersInjector {
  public static void injectApp(AboutAppActivity aboutAppActivity, BaseApp baseApp) {
    aboutAppActivity.app = baseApp;
  }
}
