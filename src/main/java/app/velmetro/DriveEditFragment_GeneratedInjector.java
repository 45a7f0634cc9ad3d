/*
 * Declares the call through which a component injects a DriveEditFragment.
 */
package app.velmetro;

public interface DriveEditFragment_GeneratedInjector {
    void inject(DriveEditFragment fragment);
}
