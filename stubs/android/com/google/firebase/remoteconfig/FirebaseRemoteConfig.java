// Stand-in for Firebase Remote Config, which the package registry doesn't serve and whose server
// can't be had here. Its "server" values are the system properties named remote_config.<key>; a
// fetch makes them active over the defaults that the app sets, and fails, as the real one does, when
// the device has no network. Only the members the app calls.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        values.forEach((key, value) -> defaults.put(key, String.valueOf(value)));
        return Tasks.forResult(null);
    }

    /** Fetches the server's values and makes them active; true when the active values changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        ConnectivityManager manager = (ConnectivityManager) ActivityThread.currentApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return Tasks.forException(new IOException("No network to fetch the remote config"));
        }
        Map<String, String> fetched = new HashMap<>();
        // Every call reads afresh; the real one answers from its cached fetch within the minimum
        // fetch interval.
        System.getProperties().stringPropertyNames().stream()
                .filter(name -> name.startsWith("remote_config."))
                .forEach(name -> fetched.put(name.substring("remote_config.".length()), System.getProperty(name)));
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        return active.getOrDefault(key, defaults.getOrDefault(key, ""));
    }
}
