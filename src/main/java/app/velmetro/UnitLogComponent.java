package app.velmetro;

/**
 * Injection entry point for UnitLogFragment.
 */
public interface UnitLogComponent {
    void inject(UnitLogFragment fragment);
}
