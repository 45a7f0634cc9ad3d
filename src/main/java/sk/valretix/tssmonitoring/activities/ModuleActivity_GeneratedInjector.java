package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component; cast from generatedComponent() to inject ModuleActivity fields.
 */
public interface ModuleActivity_GeneratedInjector {
  void inject(ModuleActivity injected);
}
