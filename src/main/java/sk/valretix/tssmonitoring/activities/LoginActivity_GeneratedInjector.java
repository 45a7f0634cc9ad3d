package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; Hilt_LoginActivity casts generatedComponent() to this to inject.
 */
public interface LoginActivity_GeneratedInjector {
  void inject(LoginActivity injected);
}
