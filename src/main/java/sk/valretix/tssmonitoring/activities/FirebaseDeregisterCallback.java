package sk.valretix.tssmonitoring.activities;

import android.content.Intent;

import ba.b_2;
import ba.d_2;
import ba.u_2;

import sk.valretix.tssmonitoring.model.Default;

/**
 * Logout ends the same way whether deregistration fails or succeeds: prefs are cleared, the
 * session is cleared and login is opened.
 */
class FirebaseDeregisterCallback implements d_2<Default> {
    final MainActivity mainActivity;

    FirebaseDeregisterCallback(final MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void a(b_2<Default> call, Throwable t) {
        mainActivity.app.logDetailed("error", "api_request", "Deregistracia Firebase tokenu (devices/deregister)", t.getMessage(), mainActivity.app.getStackTraceString(t));

        mainActivity.refreshing = false;
        // Clearing prefs also drops the cached user, the offline units and the stored language.
        mainActivity.prefs.edit().clear().apply();

        mainActivity.loadingDialog.dismiss();

        mainActivity.app.clearSession();

        // reset
        mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), LoginActivity.class));
        mainActivity.finish();
    }

    @Override
    public void b(b_2<Default> call, u_2<Default> response) {
        mainActivity.refreshing = false;
        mainActivity.prefs.edit().clear().apply();

        mainActivity.loadingDialog.dismiss();

        mainActivity.app.clearSession();

        // reset
        mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), LoginActivity.class));
        mainActivity.finish();
    }
}
