/*
 * Runs an update check against Firebase Remote Config for version "1.5.1" and then routes the
 * user. Must-update opens UpdateActivity with "must" set and goes no further. Should-update opens
 * UpdateActivity for result with request code 1 and routes once it returns. Up-to-date and error
 * route immediately. navigateNext sends the user to LoginActivity when no token is stored, or when
 * the application id matches and remember-me is off; otherwise to MainActivity, forwarding any
 * notification log id.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import ui.WindowUtils;
import updater.UpdateCallback;
import updater.UpdateChecker;
import updatesource.VersionCheckRequest;

public class SplashActivity extends Hilt_SplashActivity {
    SharedPreferences prefs;
    BaseApp app;

    private void navigateNext() {
        if (!prefs.contains("sk.valretix.tssmonitoring.token")) {
            app.log("debug", "lifecycle", "Nenasiel sa token, spustam Login Activity");
            startActivity(new Intent(app, LoginActivity.class));
        } else if (BaseApp.applicationId.contains("sk.valretix.pmmonitoring") && prefs.contains("sk.valretix.tssmonitoring.token") && !prefs.getBoolean("sk.valretix.tssmonitoring.rememberMe", false)) {
            app.log("debug", "lifecycle", "Nasiel sa token, ale uzivatel sa nezapamatal, spustam Login Activity");
            startActivity(new Intent(app, LoginActivity.class));
        } else {
            app.log("debug", "lifecycle", "Nasiel sa token, spustam Main Activity");
            Intent intent = new Intent(app, MainActivity.class);
            // The push extra "unit_notification_log_id" is converted with toString and passed on
            // to MainActivity as "notification_id".
            if (getIntent().getExtras() != null && getIntent().getExtras().get("unit_notification_log_id") != null) {
                intent.putExtra("notification_id", getIntent().getExtras().get("unit_notification_log_id").toString());
            }
            startActivity(intent);
        }
        setTheme(R.style.AppTheme);
        // Finishing keeps the splash screen out of the back stack on every route.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 1 continues, so closing the optional update screen in any
        // way still moves on.
        if (requestCode == 1) navigateNext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.log("debug", "lifecycle", "Spustenie Splash Activity");
        WindowUtils.initialize(this);
        UpdateChecker updateChecker = new UpdateChecker(new VersionCheckRequest(this, FirebaseRemoteConfig.getInstance(), "1.5.1"), new UpdateCallback() {
            @Override
            public void onMustUpdate(String message, String error) {
                app.log("service", "update_center", "MUST UPDATE");
                Intent intent = new Intent(SplashActivity.this, UpdateActivity.class);
                intent.putExtra("must", true);
                // No navigation follows, so the user cannot pass a mandatory update from here.
                startActivity(intent);
            }

            @Override
            public void onUpToDate(String message, String error) {
                app.log("service", "update_center", "NOT LATEST VERSION");
                navigateNext();
            }

            @Override
            public void onError(String message, Throwable exception) {
                // A failed check is treated like an up-to-date one and does not block startup.
                navigateNext();
            }

            @Override
            public void onShouldUpdate(String message, String error) {
                app.log("service", "update_center", "SHOULD UPDATE");
                startActivityForResult(new Intent(SplashActivity.this, UpdateActivity.class), 1);
            }
        });
        updateChecker.check();
    }
}
