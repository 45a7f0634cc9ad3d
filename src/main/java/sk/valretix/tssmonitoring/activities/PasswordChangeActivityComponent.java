package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component to inject PasswordChangeActivity fields.
 */
public interface PasswordChangeActivityComponent {
  void inject(PasswordChangeActivity injected);
}
