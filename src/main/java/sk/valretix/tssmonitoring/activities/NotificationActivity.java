/*
 * Hosts a NotificationsFragment and serves it, as a NotificationHost, with this activity's loading
 * dialog and no unit. The fragment is added to frame_layout in onCreate, and a reference is kept
 * so the popup menu's "read all" item can call readAllNotifications on it. The header back button
 * goes straight to the default back handling.
 */
package sk.valretix.tssmonitoring.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.NotificationBinding;
import app.velmetro.NotificationsFragment;
import interfaces.NotificationHost;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.Units.Unit;
import dialogs.LoadingDialog;

public class NotificationActivity extends Hilt_NotificationActivity implements NotificationHost {
    private NotificationBinding binding;

    private NotificationsFragment notificationsFragment;
    BaseApp app;
    LoadingDialog loadingDialog;

    @Override
    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public Unit getUnit() {
        // Always null here, so the hosted fragment receives no unit from this screen.
        return null;
    }

    /**
     * Returns true for every item, so any click counts as handled even when no case matches.
     */
    private boolean onPopupItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.read_all_notifications:
                notificationsFragment.readAllNotifications();
                break;
        }
        return true;
    }

    public void more(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        // The menu comes from the notifications menu resource and is anchored to the tapped view.
        popupMenu.getMenuInflater().inflate(R.menu.notifications, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this::onPopupItemSelected);
        popupMenu.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The reference is kept in a field so that onPopupItemSelected can reach the same fragment
        // instance that was added.
        notificationsFragment = new NotificationsFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_layout, notificationsFragment);
        fragmentTransaction.commit();
        binding.backButton.setOnClickListener(this::back);
        binding.moreButton.setOnClickListener(this::more);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog is not left attached to a destroyed window.
        loadingDialog.dismiss();
        app.log("debug", "lifecycle", "Ukoncenie Notification Activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        app.log("debug", "lifecycle", "Pauznutie Notification Activity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.log("debug", "lifecycle", "Spustenie Notification Activity");
    }

    public void back(View v) {
        super.onBackPressed();
    }
}
