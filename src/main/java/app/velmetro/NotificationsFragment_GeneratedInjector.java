package app.velmetro;

/**
 * Implemented by the component that Hilt_NotificationsFragment casts to inject NotificationsFragment.
 */
public interface NotificationsFragment_GeneratedInjector {
    /**
     * Called once per instance, from inject() in Hilt_NotificationsFragment.
     */
    void inject(NotificationsFragment fragment);
}
