package sk.valretix.tssmonitoring.activities;

/**
 * Component entry point that injects the fields of an AboutAppActivity.
 */
public interface AboutAppActivityInjector {
    void inject(AboutAppActivity aboutAppActivity);
}
