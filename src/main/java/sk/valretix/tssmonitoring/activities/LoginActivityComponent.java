package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; LoginActivityBase casts f() to this to inject.
 */
public interface LoginActivityComponent {
  void inject(LoginActivity injected);
}
