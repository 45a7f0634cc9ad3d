package sk.valretix.tssmonitoring.activities;

import android.content.Intent;

import ba.b_2;
import ba.d_2;
import ba.u_2;

import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.Default;

/**
 * This is the same reset as FirebaseDeregisterCallback, except that the loading dialog is
 * dismissed only outside the pmmonitoring licence, the only case where logoutInternal shows it.
 */
class FirebaseDeregisterNoDialogCallback implements d_2<Default> {
    final MainActivity mainActivity;

    FirebaseDeregisterNoDialogCallback(final MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void a(b_2<Default> call, Throwable t) {
        mainActivity.app.logDetailed("error", "api_request", "Deregistracia Firebase tokenu (devices/deregister)", t.getMessage(), mainActivity.app.getStackTraceString(t));

        mainActivity.refreshing = false;
        mainActivity.prefs.edit().clear().apply();

        // For pmmonitoring the spinner was never shown by logoutInternal, so there is nothing to
        // dismiss.
        if (!BaseApp.LICENCE_NAME.contains("sk.valretix.pmmonitoring")) {
            mainActivity.loadingDialog.dismiss();
        }

        mainActivity.app.clearSession();

        // reset
        mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), LoginActivity.class));
        mainActivity.finish();
    }

    @Override
    public void b(b_2<Default> call, u_2<Default> response) {
        mainActivity.refreshing = false;
        // Runs on success too, so a server rejection still logs the user out locally.
        mainActivity.prefs.edit().clear().apply();

        if (!BaseApp.LICENCE_NAME.contains("sk.valretix.pmmonitoring")) {
            mainActivity.loadingDialog.dismiss();
        }

        mainActivity.app.clearSession();

        // reset
        mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), LoginActivity.class));
        mainActivity.finish();
    }
}
