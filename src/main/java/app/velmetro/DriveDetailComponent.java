package app.velmetro;

/**
 * Injection entry point for DriveDetailFragment.
 */
public interface DriveDetailComponent {
    void inject(DriveDetailFragment fragment);
}
