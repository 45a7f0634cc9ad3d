/*
 * Lets a dependency component fill a MainActivity's members through one call.
 */
package sk.valretix.tssmonitoring.activities;

public interface MainActivity_GeneratedInjector {
    void inject(MainActivity mainActivity);
}
