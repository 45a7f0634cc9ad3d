/*
 * Lets the activity component inject the fields of a NotificationActivity.
 */
package sk.valretix.tssmonitoring.activities;

public interface NotificationActivity_GeneratedInjector {
  void inject(NotificationActivity injected);
}
