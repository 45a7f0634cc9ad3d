package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; Hilt_UpdateActivity casts generatedComponent() to this type to inject
 * fields.
 */
public interface UpdateActivity_GeneratedInjector {
  void inject(UpdateActivity injected);
}
