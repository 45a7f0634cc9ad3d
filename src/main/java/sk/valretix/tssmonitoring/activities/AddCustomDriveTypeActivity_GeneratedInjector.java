package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; cast from generatedComponent() in Hilt_AddCustomDriveTypeActivity.
 */
public interface AddCustomDriveTypeActivity_GeneratedInjector {
  /**
   * Called at most once per instance, guarded by the injected flag.
   */
  void inject(AddCustomDriveTypeActivity injected);
}
