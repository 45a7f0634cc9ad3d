package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; UpdateActivityBase casts f() to this type to inject
 * fields.
 */
public interface UpdateActivityComponent {
  void inject(UpdateActivity injected);
}
