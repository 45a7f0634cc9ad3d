/*
 * Declares the call through which a component injects a DrivesFragment.
 */
package app.velmetro;

public interface DrivesFragment_GeneratedInjector {
    void inject(DrivesFragment fragment);
}
