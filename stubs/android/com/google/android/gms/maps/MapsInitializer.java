// Stand-in for the Google Maps renderer's loader, which can't run here: the real one loads the
// renderer from Google Play services' dynamite module. This one "loads" the first renderer asked
// for (the legacy one when none is named) and reports it to the callback, as the real one does once
// it has loaded. Only the members the app calls.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    public enum Renderer { LEGACY, LATEST }

    private static Renderer loaded;

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return initialize(context, null, null);
    }

    public static synchronized int initialize(Context context, Renderer preferred, OnMapsSdkInitializedCallback callback) {
        if (loaded == null) {
            loaded = preferred != null ? preferred : Renderer.LEGACY;
        }
        if (callback != null) {
            callback.onMapsSdkInitialized(loaded);
        }
        return ConnectionResult.SUCCESS;
    }
}
