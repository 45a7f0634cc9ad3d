/*
 * Contract that a component implements to fill a PasswordChangeActivity's injected fields.
 */
package sk.valretix.tssmonitoring.activities;

public interface PasswordChangeActivity_GeneratedInjector {
  void inject(PasswordChangeActivity injected);
}
