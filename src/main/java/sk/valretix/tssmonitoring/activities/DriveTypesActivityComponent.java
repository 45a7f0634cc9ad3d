package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; cast from generatedComponent() in Hilt_DriveTypesActivity.
 */
public interface DriveTypesActivityComponent {
  void inject(DriveTypesActivity injected);
}
