/*
 * Creates a custom drive purpose. The add button sends name, description and the user's customer
 * id to the API. A successful reply stores the new DriveType, with the server id when returned, in
 * SessionStore under NEW_PURPOSE and finishes with RESULT_OK, which DriveTypesActivity awaits
 * under request code 2. Failures keep the screen open.
 */
package sk.valretix.tssmonitoring.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import javax.inject.Inject;

import databinding.AddCustomDriveTypeBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastMaker;
import store.SessionStore;
import network.ApiService;
import dialogs.LoadingDialog;
import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.DriveTypes.CreateDriveType;
import sk.valretix.tssmonitoring.model.DriveTypes.DriveType;

public class AddCustomDriveTypeActivity extends Hilt_AddCustomDriveTypeActivity {

    @Inject
    ApiService driveTypeApi;

    @Inject
    LoadingDialog progressDialog;

    @Inject
    BaseApp app;


    private AddCustomDriveTypeBinding binding;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddCustomDriveTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this::back);

        binding.addButton.setOnClickListener(this::add);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed on destroy so a dialog still showing for a pending request goes away with the
        // screen.
        progressDialog.dismiss();

        app.log("debug", "lifecycle", "Ukoncenie Activity na pridanie vlasteho ucelu jazdy");
    }

    @Override
    protected void onPause() {
        super.onPause();

        app.log("debug", "lifecycle", "Pauznutie Activity na pridanie vlasteho ucelu jazdy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.log("debug", "lifecycle", "Spustenie Activity na pridanie vlasteho ucelu jazdy");
    }

    private void add(View v) {

        progressDialog.show();
        // Built before the request so the same object can receive the returned id and be handed on
        // through SessionStore.
        DriveType d = new DriveType(binding.nameInput.getText().toString(),
                binding.descriptionInput.getText().toString(),
                app.getUserInfo().getCustomerId());


        driveTypeApi.createDriveType(d).enqueue(new Callback<CreateDriveType>() {

            @Override
            public void onFailure(Call<CreateDriveType> call, Throwable t) {
                progressDialog.hide();
                app.log("error",
                        "api_request",
                        "Pridanie vlasteho ucelu jazdy (driveTypes/create)",
                        t.getMessage(),
                        app.getStackTraceString(t));

                if (app.isOnline()) {
                    ToastMaker.make(app, getResources().getString(R.string.unexpected_error),
                            Toast.LENGTH_LONG, true).show();
                    t.printStackTrace();
                } else {
                    ToastMaker.make(app, getResources().getString(R.string.no_internet),
                            Toast.LENGTH_LONG, true).show();
                }

            }


            @Override
            public void onResponse(Call<CreateDriveType> call, Response<CreateDriveType> res) {
                progressDialog.hide();
                // Only HTTP success codes reach this branch; a body without data still counts as
                // success and the DriveType keeps the id it was built with.
                if (res.isSuccessful()) {

                    if(res.body().getResponse().getData() != null)
                        d.setId(res.body().getResponse().getData().getId());

                    SessionStore.getInstance().put("NEW_PURPOSE", d);


                    setResult(Activity.RESULT_OK);
                    finish();

                } else {
                        app.log("error",
                                "api_request",
                                "Pridanie vlasteho ucelu jazdy (driveTypes/create)",
                                "" + res.raw().code(),
                                res.errorBody().toString());
                }
            }
        });

    }


    /**
     * Finishes without setting a result, so the caller sees RESULT_CANCELED.
     */
    private void back(View v) {
        onBackPressed();
    }
}
