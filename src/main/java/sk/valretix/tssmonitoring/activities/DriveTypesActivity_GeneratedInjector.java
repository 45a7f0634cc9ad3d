package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; cast from generatedComponent() in Hilt_DriveTypesActivity.
 */
public interface DriveTypesActivity_GeneratedInjector {
  /**
   * Called at most once per instance, guarded by the injected flag.
   */
  void inject(DriveTypesActivity injected);
}
