/*
 * Declares the entry point that fills a UnitLogFragment's @Inject fields.
 */
package app.velmetro;

public interface UnitLogFragment_GeneratedInjector {
    void inject(UnitLogFragment fragment);
}
