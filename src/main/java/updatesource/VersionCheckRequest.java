package updatesource;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * What an update check compares: the app's version against the versions in the remote config.
 */
public class VersionCheckRequest {

    private final Context context;

    private final FirebaseRemoteConfig remoteConfig;

    /**
     * Compared part by part with the remote config's versions, so it must be dot-separated
     * integers such as "1.10.0".
     */
    private final String currentVersion;

    public VersionCheckRequest(Context context, FirebaseRemoteConfig remoteConfig, String currentVersion) {
        this.context = context;
        this.remoteConfig = remoteConfig;
        this.currentVersion = currentVersion;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
}
