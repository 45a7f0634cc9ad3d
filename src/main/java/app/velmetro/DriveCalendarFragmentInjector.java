package app.velmetro;

/**
 * Implemented by the component that HiltFragmentBaseThree casts to inject DriveCalendarFragment.
 */
public interface DriveCalendarFragmentInjector {
    void inject(DriveCalendarFragment driveCalendarFragment);
}
