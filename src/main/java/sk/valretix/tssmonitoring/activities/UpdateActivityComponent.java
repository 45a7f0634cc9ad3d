package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; Hilt_UpdateActivity casts generatedComponent() to this type to inject
 * fields.
 */
public interface UpdateActivityComponent {
  void inject(UpdateActivity injected);
}
