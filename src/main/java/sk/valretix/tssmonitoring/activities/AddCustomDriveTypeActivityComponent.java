package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; cast from f() in AddCustomDriveTypeActivityBase.
 */
public interface AddCustomDriveTypeActivityComponent {
  void inject(AddCustomDriveTypeActivity injected);
}
