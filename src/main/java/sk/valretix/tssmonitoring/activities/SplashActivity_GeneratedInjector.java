/*
 * Interface through which a component injects a SplashActivity's fields.
 */
package sk.valretix.tssmonitoring.activities;

public interface SplashActivity_GeneratedInjector {
  void inject(SplashActivity injected);
}
