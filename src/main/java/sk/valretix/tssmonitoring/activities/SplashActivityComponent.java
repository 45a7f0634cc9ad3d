package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component to inject SplashActivity fields.
 */
public interface SplashActivityComponent {
  void inject(SplashActivity injected);
}
