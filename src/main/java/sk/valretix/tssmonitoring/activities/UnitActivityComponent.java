package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; UnitActivityBase casts f() to this to inject.
 */
public interface UnitActivityComponent {
  void inject(UnitActivity injected);
}
