package app.velmetro;

/**
 * Hilt entry point that fills VelmetroFragment's injected fields.
 */
public interface VelmetroFragment_GeneratedInjector {
    /**
     * Called once per instance, from inject() in Hilt_VelmetroFragment.
     */
    void inject(VelmetroFragment fragment);
}
