package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; Hilt_LoginActivity casts generatedComponent() to this to inject.
 */
public interface LoginActivityComponent {
  void inject(LoginActivity injected);
}
