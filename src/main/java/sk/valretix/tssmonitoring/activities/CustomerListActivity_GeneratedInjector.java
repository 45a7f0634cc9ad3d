package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; cast from generatedComponent() in Hilt_CustomerListActivity.
 */
public interface CustomerListActivity_GeneratedInjector {
  /**
   * Called once per instance, from the first Context callback of Hilt_CustomerListActivity.
   */
  void inject(CustomerListActivity injected);
}
