package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; cast from generatedComponent() to inject ModuleActivity fields.
 */
public interface ModuleActivityComponent {
  void inject(ModuleActivity injected);
}
