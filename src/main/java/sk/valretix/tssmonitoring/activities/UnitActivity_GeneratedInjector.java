package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; Hilt_UnitActivity casts generatedComponent() to this to inject.
 */
public interface UnitActivity_GeneratedInjector {
  void inject(UnitActivity injected);
}
