// Stand-in for Play's in-app update entry point, whose Play Store service can't be had here: it
// hands out the library's own FakeAppUpdateManager, which answers that no update is available
// unless a test's own call says otherwise. Only the member the app calls.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {

    public static AppUpdateManager create(Context context) {
        return new FakeAppUpdateManager(context);
    }
}
