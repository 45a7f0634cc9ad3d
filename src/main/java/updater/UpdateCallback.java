package updater;

/**
 * Outcome of an update check. Each answer gets the newest version as message; error is not used
 * by the version rule.
 */
public interface UpdateCallback {

    /** The app is older than the remote config's minimum_version and can't be used until updated. */
    void onMustUpdate(String message, String error);

    /** The app is older than latest_version; updating is offered. */
    void onShouldUpdate(String message, String error);

    /** No update is needed: the app is at least latest_version, or no version is set. */
    void onUpToDate(String message, String error);

    /** The remote config couldn't be fetched. */
    void onError(String message, Throwable exception);
}
