package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; cast from f() in DriveTypesActivityBase.
 */
public interface DriveTypesActivityComponent {
  void inject(DriveTypesActivity injected);
}
