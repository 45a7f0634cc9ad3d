package sk.valretix.tssmonitoring.activities;

import android.widget.Toast;

import ba.b_2;
import ba.d_2;
import ba.u_2;

import b8.e_2;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.model.Default;

/**
 * Receives the device registration result, which is the step that first allows units to load, by
 * clearing refreshing and then calling loadUnits.
 */
class FirebaseRegisterCallback implements d_2<Default> {
    final MainActivity mainActivity;

    FirebaseRegisterCallback(final MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void a(b_2<Default> call, Throwable t) {

        mainActivity.app.logDetailed("error", "api_request", "Registracia Firebase tokenu (devices/register)", t.getMessage(), mainActivity.app.getStackTraceString(t));

        mainActivity.refreshing = false;
        mainActivity.loadingDialog.hide();

        // The message depends on connectivity: an unexpected error when online, no internet
        // otherwise.
        if (mainActivity.app.isOnline()) {
            e_2.b(mainActivity, mainActivity.getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();

            t.printStackTrace();
        } else {
            e_2.b(mainActivity, mainActivity.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();
        }
    }

    @Override
    public void b(b_2<Default> call, u_2<Default> response) {
        mainActivity.refreshing = false;

        if (response.e()) {

            mainActivity.app.markDeviceRegistered();

            // refreshing is cleared just above, so this load is not skipped by the guard in
            // loadUnits.
            mainActivity.loadUnits();
        } else {
            mainActivity.app.logDetailed("error", "api_request", "Registracia Firebase tokenu (devices/register)", response.g().k() + "", response.d().toString());
        }
    }
}
