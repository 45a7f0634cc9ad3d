package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; cast from generatedComponent() in Hilt_AddCustomDriveTypeActivity.
 */
public interface AddCustomDriveTypeActivityComponent {
  void inject(AddCustomDriveTypeActivity injected);
}
