/*
 * Handles the server's reply to the device deregistration request sent after a confirmed logout.
 * Success and failure end the same way: refreshing is cleared, all stored preferences are wiped,
 * the loading dialog is dismissed, the app session is cleared and the login screen replaces
 * MainActivity. Failure also logs the error first.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.Intent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.valretix.tssmonitoring.model.Default;

class FirebaseDeregisterCallback implements Callback<Default> {
    /**
     * Every branch reads and writes this activity's package-private fields and starts activities
     * from it.
     */
    final MainActivity mainActivity;

    FirebaseDeregisterCallback(final MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onFailure(Call<Default> call, Throwable t) {
        mainActivity.app.log("error", "api_request", "Deregistracia Firebase tokenu (devices/deregister)", t.getMessage(), mainActivity.app.getStackTraceString(t));

        mainActivity.refreshing = false;
        // Wiping the preferences also removes the cached user and offline units that MainActivity
        // falls back on without network.
        mainActivity.prefs.edit().clear().apply();

        mainActivity.loadingDialog.dismiss();

        mainActivity.app.clearSession();

        // reset
        mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), LoginActivity.class));
        mainActivity.finish();
    }

    @Override
    public void onResponse(Call<Default> call, Response<Default> response) {
        mainActivity.refreshing = false;
        mainActivity.prefs.edit().clear().apply();

        mainActivity.loadingDialog.dismiss();

        mainActivity.app.clearSession();

        // reset
        mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), LoginActivity.class));
        mainActivity.finish();
    }
}
