/*
 * Sends a new password and its confirmation to the API and reports the result with toasts. The
 * "username" intent extra selects the mode. With a username, the info label explains the required
 * change, and both Back and a successful change clear all preferences and restart at
 * LoginActivity. Without one, Back simply returns and a successful change keeps this screen open.
 * An HTTP success counts as a changed password only when the body's DefaultData is null; a
 * non-null value is reported as a password mismatch.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import network.ApiService;
import app.databinding.PasswordChangeBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.Default;
import sk.valretix.tssmonitoring.model.DefaultData;
import sk.valretix.tssmonitoring.model.Requests.PasswordRequest;
import toast.ToastMaker;
import dialogs.LoadingDialog;

public class PasswordChangeActivity extends Hilt_PasswordChangeActivity {
    private PasswordChangeBinding binding;
    /**
     * Non-null only when the screen was opened with a "username" extra, which marks the
     * forced-change mode.
     */
    private String username;
    SharedPreferences prefs;
    ApiService api;
    LoadingDialog loadingDialog;
    BaseApp app;

    /**
     * Called on every text change in either password field through the two watchers set up in
     * onCreate.
     */
    private void validateInputs() {
        String newPassword = binding.newPasswordInput.getText().toString();
        String confirmPassword = binding.confirmPasswordInput.getText().toString();
    }

    public void back(View v) {
        // In forced mode the stored session is cleared and the user is sent back to login instead
        // of the previous screen.
        if (username != null) {
            startActivity(new Intent(app, LoginActivity.class));
            prefs.edit().clear().apply();
            finish();
        } else onBackPressed();
    }

    public void changePassword(View v) {
        loadingDialog.show();
        // Both values are sent as typed; whether they match is judged from the response, through
        // the DefaultData check below.
        api.changePassword(new PasswordRequest(binding.newPasswordInput.getText().toString(),binding.confirmPasswordInput.getText().toString())).enqueue(new Callback<Default>() {
            @Override
            public void onFailure(Call<Default> call, Throwable t) {
                loadingDialog.hide();
                app.log("error", "api_request", "Change password (users/changepassword)", t.getMessage(), app.getStackTraceString(t));
                if (app.isOnline()) {
                    ToastMaker.error(PasswordChangeActivity.this, getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
                    t.printStackTrace();
                } else
                    ToastMaker.error(PasswordChangeActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();
            }

            @Override
            public void onResponse(Call<Default> call, Response<Default> response) {
                if (response.isSuccessful()){
                    // Reads the nested getResponse().getDefaultData() from the body; its presence,
                    // not its content, decides success.
                    DefaultData defaultData = response.body().getResponse().getDefaultData();
                    loadingDialog.hide();
                    // A null DefaultData means success, for example when the server returns no
                    // data object for a valid change.
                    if (defaultData == null){
                        ToastMaker.success(PasswordChangeActivity.this, getResources().getString(R.string.passwordChanged), Toast.LENGTH_LONG, true).show();
                        // Only the forced-change mode logs out after success; otherwise the user
                        // stays here after the toast.
                        if (username != null) {
                            startActivity(new Intent(app, LoginActivity.class));
                            prefs.edit().clear().apply();
                            finish();
                        }
                    }
                    else{
                        app.log("error", "api_request", "Change password (users/changepassword)", "Hesla sa nezhoduju", null);
                        ToastMaker.error(PasswordChangeActivity.this, getResources().getString(R.string.wrongPassChange), Toast.LENGTH_LONG, true).show();
                    }
                } else {
                    loadingDialog.hide();
                    app.log("error", "api_request", "Change password (users/changepassword)", response.raw().code() + "", response.errorBody().toString());
                    // 403 gets its own explanatory message; every other error code shows the
                    // generic one.
                    if (response.raw().code() == 403)
                        ToastMaker.error(PasswordChangeActivity.this, getResources().getString(R.string.forbidden_detail), Toast.LENGTH_LONG, true).show();
                    else ToastMaker.error(PasswordChangeActivity.this, getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PasswordChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A null extra selects the voluntary mode, in which the info label is hidden but still
        // takes up its layout space.
        username = getIntent().getStringExtra("username");
        if (username != null) {
            binding.infoLabel.setVisibility(View.VISIBLE);
            // The username is inserted into the need_pass_change format string.
            binding.infoLabel.setText(getResources().getString(R.string.need_pass_change, username));
        } else binding.infoLabel.setVisibility(View.INVISIBLE);
        binding.backButton.setOnClickListener(this::back);
        binding.changeButton.setOnClickListener(this::changePassword);
        binding.newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateInputs();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateInputs();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
        app.log("debug", "lifecycle", "Ukoncenie Activity na zmenu hesla");
    }

    @Override
    protected void onPause() {
        super.onPause();
        app.log("debug", "lifecycle", "Pauznutie Activity na zmenu hesla");
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.log("debug", "lifecycle", "Spustenie Activity na zmenu hesla");
    }
}
