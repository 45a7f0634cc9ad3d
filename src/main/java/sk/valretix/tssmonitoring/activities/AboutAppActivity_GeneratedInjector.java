/*
 * Lets a dependency component fill an AboutAppActivity's members through one call.
 */
package sk.valretix.tssmonitoring.activities;

public interface AboutAppActivity_GeneratedInjector {
    void inject(AboutAppActivity aboutAppActivity);
}
