/*
 * Handles the deregistration reply for the logout path that may skip the confirmation dialog. Like
 * the dialog variant, it ends the session the same way on success and failure: it clears
 * refreshing, wipes preferences, clears the session and opens the login screen. The difference is
 * that it dismisses the loading dialog only when the application id does not contain the
 * pmmonitoring id. That matches MainActivity.logoutInternal, which shows the dialog only in that
 * same case.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.Intent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.Default;

class FirebaseDeregisterNoDialogCallback implements Callback<Default> {
    final MainActivity mainActivity;

    FirebaseDeregisterNoDialogCallback(final MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onFailure(Call<Default> call, Throwable t) {
        mainActivity.app.log("error", "api_request", "Deregistracia Firebase tokenu (devices/deregister)", t.getMessage(), mainActivity.app.getStackTraceString(t));

        mainActivity.refreshing = false;
        mainActivity.prefs.edit().clear().apply();

        // Same test as in logoutInternal: for the pmmonitoring build the loading dialog was never
        // shown there, so it is left alone here.
        if (!BaseApp.applicationId.contains("sk.valretix.pmmonitoring")) {
            mainActivity.loadingDialog.dismiss();
        }

        mainActivity.app.clearSession();

        // reset
        mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), LoginActivity.class));
        mainActivity.finish();
    }

    @Override
    public void onResponse(Call<Default> call, Response<Default> response) {
        mainActivity.refreshing = false;
        mainActivity.prefs.edit().clear().apply();

        if (!BaseApp.applicationId.contains("sk.valretix.pmmonitoring")) {
            mainActivity.loadingDialog.dismiss();
        }

        mainActivity.app.clearSession();

        // reset
        mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), LoginActivity.class));
        mainActivity.finish();
    }
}
