/*
 * Declares the entry point that fills a DriveDetailFragment's @Inject fields.
 */
package app.velmetro;

public interface DriveDetailFragment_GeneratedInjector {
    void inject(DriveDetailFragment fragment);
}
