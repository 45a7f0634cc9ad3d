/*
 * Signs the user in with an OAuth password grant and, on success, stores the serialized token,
 * username, sealed password and, for one application id, the remember-me flag in shared
 * preferences before opening MainActivity. The login button and the Enter key on the password
 * field both lead to login, which shows the loading dialog and enqueues the token request. Every
 * callback branch hides the dialog. Failures are logged through the app object and shown as
 * toasts, and 401 bodies are parsed as JSON to choose the message. Because onCreate wipes all
 * preferences, opening this screen discards any stored session.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONObject;

import network.ApiService;
import network.SettingsRepository;
import app.databinding.LoginActivityBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.AccessToken;
import toast.ToastMaker;
import utils.SerializationUtils;
import dialogs.LoadingDialog;

public class LoginActivity extends Hilt_LoginActivity {
    private LoginActivityBinding binding;
    /**
     * Holds the session keys that login writes and onCreate clears; SplashActivity and
     * ModuleActivity read the same token key.
     */
    SharedPreferences prefs;

    BaseApp app;
    ApiService api;
    LoadingDialog loadingDialog;

    /**
     * Attached to both input fields in onCreate; all three callbacks have empty bodies, so typing
     * triggers nothing.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void login(View v) {
        loadingDialog.show();
        // The request carries the fixed client id and secret, the typed username and password,
        // null for the fifth argument, and the grant type "password"; the callback runs after the
        // request completes.
        api.requestAccessToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", binding.loginEditText.getText().toString(), binding.passwordEditText.getText().toString(), null, "password").enqueue(new Callback<AccessToken>() {
            @Override
            public void onFailure(Call<AccessToken> call, Throwable t) {
                loadingDialog.hide();
                app.log("error", "api_request", "Login (oauth/access_token)", t.getMessage(), app.getStackTraceString(t));
                // The connectivity check decides the message, so an offline failure reads as "no
                // internet" rather than as an unexpected error.
                if (app.isOnline()) {
                    ToastMaker.error(LoginActivity.this, getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
                    t.printStackTrace();
                } else ToastMaker.error(LoginActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();
            }

            @Override
            public void onResponse(Call<AccessToken> call, Response<AccessToken> response) {
                if (response.isSuccessful()) {
                    try {
                        // Each key is written with its own editor and apply, so keys written
                        // before an exception stay stored.
                        prefs.edit().putString("sk.valretix.tssmonitoring.token", SerializationUtils.serialize(response.body())).apply();
                        prefs.edit().putString("sk.valretix.tssmonitoring.username", binding.loginEditText.getText().toString()).apply();
                        // The password is stored only in sealed form; seal can throw
                        // GeneralSecurityException, which the catch below handles.
                        prefs.edit().putString("sk.valretix.tssmonitoring.password", SettingsRepository.seal(binding.passwordEditText.getText().toString())).apply();
                        // Remember-me is stored only when the application id contains this string,
                        // which is the same condition under which SplashActivity reads it.
                        if (BaseApp.applicationId.contains("sk.valretix.pmmonitoring"))
                            prefs.edit().putBoolean("sk.valretix.tssmonitoring.rememberMe", binding.switchRememberMe.isChecked()).apply();
                    } catch (IOException | GeneralSecurityException e) {
                        // A storage failure is only printed, and navigation to MainActivity still
                        // happens below.
                        e.printStackTrace();
                    }
                    loadingDialog.hide();
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    // Finishing removes the login screen from the back stack, so Back from
                    // MainActivity does not return here.
                    finish();
                } else {
                    loadingDialog.hide();
                    // The status code is logged as a string, for example "500", together with the
                    // error body object.
                    app.log("error", "api_request", "Login (oauth/access_token)", response.raw().code() + "", response.errorBody().toString());
                    // Only 401 responses are parsed for a reason; every other code falls through
                    // to the generic unexpected-error toast.
                    if (response.raw().code() == 401) {
                        try {
                            // Reading errorBody().string() consumes the body, and a missing
                            // "error" key throws JSONException; both cases land in the catch
                            // below.
                            JSONObject obj = new JSONObject(response.errorBody().string());
                            switch (obj.getString("error")) {
                                case "subscription_expired":
                                    // For an expired subscription, the server's own "message" text
                                    // is shown verbatim.
                                    ToastMaker.error(LoginActivity.this, obj.getString("message"), Toast.LENGTH_LONG, true).show();
                                    break;
                                case "invalid_credentials":
                                    // Only the password is cleared, so the username stays filled
                                    // in for the retry.
                                    binding.passwordEditText.getText().clear();
                                    ToastMaker.error(LoginActivity.this, getResources().getString(R.string.wrong_credentials), Toast.LENGTH_LONG, true).show();
                                    break;
                                default:
                                    ToastMaker.error(LoginActivity.this, getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastMaker.error(LoginActivity.this, getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
                        }
                    } else ToastMaker.error(LoginActivity.this, getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
                }
            }
        });
    }

    private boolean onPasswordKey(View v, int keyCode, KeyEvent event) {
        // Only key-down events are acted on. Key-up returns false, so one Enter press starts one
        // login rather than two.
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                login(v);
                // Returning true consumes Enter, so the field does not also receive it as typed
                // input.
                return true;
            default:
                return false;
        }
    }

    private void openTermsOfService(View v) {
        // The URL comes from a string resource and is opened by whatever app handles ACTION_VIEW
        // for it.
        Uri weburi = Uri.parse(getApplicationContext().getResources().getString(R.string.terms_of_service_url));
        startActivity(new Intent(Intent.ACTION_VIEW, weburi));
    }

    private void showPrivacyPolicy(View v) {
        Uri weburi = Uri.parse(getApplicationContext().getResources().getString(R.string.privacy_policy_url));
        startActivity(new Intent(Intent.ACTION_VIEW, weburi));
    }

    @Override
    public void setLoginRequired(boolean required) {
        // Forwards true whatever the argument is, so this screen always reports login as required
        // to the base class.
        super.setLoginRequired(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate runs, so the base class already has it during its
        // own creation.
        setLoginRequired(true);
        super.onCreate(savedInstanceState);
        binding = LoginActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.version.setText(getResources().getString(R.string.version, "1.5.1"));
        // clear() removes every key, including token, username, password and remember-me, and the
        // version string is then written in the same edit.
        prefs.edit().clear().putString("sk.valretix.tssmonitoring.version", getResources().getString(R.string.version, "1.5.1")).apply();
        // Starts with the soft keyboard hidden until a field is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The default typeface is set before the masking transformation, so the masked field uses
        // the same font as the username field.
        binding.passwordEditText.setTypeface(Typeface.DEFAULT);
        binding.passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
        binding.loginButton.setOnClickListener(this::login);
        binding.passwordEditText.setOnKeyListener(this::onPasswordKey);
        binding.securityPrivacy.setOnClickListener(this::showPrivacyPolicy);
        binding.termsOfService.setOnClickListener(this::openTermsOfService);
        binding.loginEditText.addTextChangedListener(textWatcher);
        binding.passwordEditText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity if a request is still
        // pending at destroy time.
        loadingDialog.dismiss();
        app.log("debug", "lifecycle", "Ukoncenie Login Activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        app.log("debug", "lifecycle", "Pauznutie Login Activity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.log("debug", "lifecycle", "Spustenie Login Activity");
    }
}
