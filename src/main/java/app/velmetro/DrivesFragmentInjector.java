package app.velmetro;

/**
 * Hilt entry point that fills DrivesFragment's injected fields.
 */
public interface DrivesFragmentInjector {
    void inject(DrivesFragment activity);
}
