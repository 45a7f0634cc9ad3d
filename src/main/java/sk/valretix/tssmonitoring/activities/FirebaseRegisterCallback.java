/*
 * Handles the reply to registering the device's Firebase token, the step MainActivity runs right
 * after its offline unit load. A successful response marks the device registered and starts the
 * first loadUnits. An unsuccessful HTTP status or a transport failure instead hides the loading
 * dialog and shows an error toast, so no unit load starts from here.
 */
package sk.valretix.tssmonitoring.activities;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastMaker;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.model.Default;

class FirebaseRegisterCallback implements Callback<Default> {
    final MainActivity mainActivity;

    FirebaseRegisterCallback(final MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onFailure(Call<Default> call, Throwable t) {

        mainActivity.app.log("error", "api_request", "Registracia Firebase tokenu (devices/register)", t.getMessage(), mainActivity.app.getStackTraceString(t));

        mainActivity.refreshing = false;
        mainActivity.loadingDialog.hide();

        // The failure toast tells a lost connection apart from other errors by asking the app
        // whether it is online.
        if (mainActivity.app.isOnline()) {
            ToastMaker.error(mainActivity, mainActivity.getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();

            t.printStackTrace();
        } else {
            ToastMaker.error(mainActivity, mainActivity.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();
        }
    }

    @Override
    public void onResponse(Call<Default> call, Response<Default> response) {
        // Cleared before loadUnits, which returns at once while refreshing is true. onCreate
        // leaves it set, so this is what lets the first load run.
        mainActivity.refreshing = false;

        if (response.isSuccessful()) {

            mainActivity.app.markDeviceRegistered();

            mainActivity.loadUnits();
        } else {
            mainActivity.app.log("error", "api_request", "Registracia Firebase tokenu (devices/register)", response.raw().code() + "", response.errorBody().toString());
            mainActivity.loadingDialog.hide();
            ToastMaker.error(mainActivity, mainActivity.getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
        }
    }
}
