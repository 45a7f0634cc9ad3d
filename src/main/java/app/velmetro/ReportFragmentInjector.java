package app.velmetro;

/**
 * Hilt entry point that fills VelmetroFragment's injected fields.
 */
public interface ReportFragmentInjector {
    void inject(VelmetroFragment activity);
}
