package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; cast from f() in CustomerListActivityBase.
 */
public interface CustomerListActivityComponent {
  void inject(CustomerListActivity injected);
}
