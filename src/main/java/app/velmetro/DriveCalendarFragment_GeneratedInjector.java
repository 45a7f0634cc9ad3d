package app.velmetro;

/**
 * Implemented by the component that Hilt_DriveCalendarFragment casts to inject DriveCalendarFragment.
 */
public interface DriveCalendarFragment_GeneratedInjector {
    /**
     * Called at most once per instance, from Hilt_DriveCalendarFragment.inject during onAttach.
     */
    void inject(DriveCalendarFragment driveCalendarFragment);
}
