/*
 * Shows an app-update prompt. Its update button asks the Play Core update manager for update info
 * and starts the update flow when startUpdateFlow's check passes. A "must" intent extra makes the
 * update mandatory: it hides the decline button and makes back do nothing. Declining logs the
 * choice and leaves through the superclass back handling.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;

import app.databinding.UpdateBinding;

import sk.valretix.tssmonitoring.BaseApp;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class UpdateActivity extends Hilt_UpdateActivity {
    BaseApp app;
    private UpdateBinding binding;
    /**
     * Read once in onCreate from the "must" extra, defaulting to false.
     */
    private boolean mustUpdate;

    private void startUpdateFlow(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        // The flow starts only for availability 2 or 3 and only if update type 1 is allowed;
        // otherwise the tap has no visible effect.
        if ((appUpdateInfo.updateAvailability() == 2 || appUpdateInfo.updateAvailability() == 3) && appUpdateInfo.isUpdateTypeAllowed(1)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, 0);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed, and the screen stays open.
                e.printStackTrace();
            }
        }
    }

    public void doNotUpdate(View view) {
        app.log("debug", "app_update", "Uzivatel klikol na teraz nie");
        // Calls super to skip this class's mustUpdate check; the button that calls this is hidden
        // when the update is mandatory.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A mandatory update ignores back entirely.
        if (mustUpdate) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mustUpdate = getIntent().getBooleanExtra("must", false);
        if (mustUpdate) {
            binding.notUpdateButton.setVisibility(View.GONE);
        }
        binding.notUpdateButton.setOnClickListener(this::doNotUpdate);
        binding.updateButton.setOnClickListener(this::update);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        app.log("debug", "lifecycle", "Ukoncenie Update Activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        app.log("debug", "lifecycle", "Pauznutie Update Activity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.log("debug", "lifecycle", "Spustenie Update Activity");
    }

    public void update(View view) {
        app.log("debug", "app_update", "Uzivatel klikol na aktualizovat");
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(app);
        // The info arrives asynchronously and only success is handled, so a failed lookup leaves
        // the screen unchanged.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> startUpdateFlow(appUpdateManager, appUpdateInfo));
    }
}
