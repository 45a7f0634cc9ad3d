package app.velmetro;

/**
 * Hilt entry point that fills DriveEditFragment's injected fields.
 */
public interface DriveEditFragmentInjector {
    void inject(DriveEditFragment activity);
}
