/*
 * Reads two thresholds from Firebase Remote Config and checks the running version against them.
 * When fetchAndActivate completes, a failed fetch goes to onError. Otherwise the current version
 * is compared first with minimum_version and then with latest_version, and exactly one callback
 * fires, with latest_version as its message.
 */
package updater;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import updatesource.VersionCheckRequest;

/**
 * Fetches the remote config and compares the app's version with its minimum_version and
 * latest_version, part by numeric part ("1.10.0" is newer than "1.9.2").
 */
public class UpdateChecker {

    private final VersionCheckRequest request;

    private final UpdateCallback callback;

    public UpdateChecker(VersionCheckRequest request, UpdateCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void check() {
        FirebaseRemoteConfig config = request.getRemoteConfig();
        config.fetchAndActivate().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                callback.onError("Remote config fetch failed", task.getException());
                return;
            }
            String latest = config.getString("latest_version");
            // Minimum comes first, so a version below both bounds gets onMustUpdate and not
            // onShouldUpdate.
            if (isOlder(request.getCurrentVersion(), config.getString("minimum_version"))) {
                callback.onMustUpdate(latest, null);
            } else if (isOlder(request.getCurrentVersion(), latest)) {
                callback.onShouldUpdate(latest, null);
            } else {
                callback.onUpToDate(latest, null);
            }
        });
    }

    /** An empty or missing other version sets no bound. */
    static boolean isOlder(String version, String other) {
        if (other == null || other.trim().isEmpty()) {
            return false;
        }
        String[] parts = version.trim().split("\\.");
        String[] otherParts = other.trim().split("\\.");
        // Missing trailing parts count as 0, so "1.2" and "1.2.0" are equal and neither is older;
        // a non-numeric part makes Integer.parseInt throw.
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int otherPart = i < otherParts.length ? Integer.parseInt(otherParts[i]) : 0;
            if (part != otherPart) {
                // The first differing part decides: "2.0" against "1.12.5" returns false at index
                // 0, because 2 > 1.
                return part < otherPart;
            }
        }
        return false;
    }
}
