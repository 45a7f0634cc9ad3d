/*
 * Hosts the screens for one monitored unit: a header and a bottom navigation around a frame whose
 * fragment is swapped between the map, drive history, VelmetroFragment, notifications and a BLE
 * console. onCreate reads the unit from an intent extra and uses the user's permissions to decide
 * which navigation items remain. Each successful online request replaces the unit afterwards.
 * While the activity is resumed, a timer posts loadOnlineUnit to the handler every 15 seconds, and
 * onPause cancels it. If a request fails while offline, a copy of the unit cached in preferences
 * stands in. Public getters and setters expose the unit, loading dialog, header views and selected
 * date.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import adapters.FunctionAdapter;

import network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.databinding.UnitBinding;

import app.velmetro.DriveCalendarFragment;
import app.velmetro.DriveDetailFragment;
import app.velmetro.DriveEditFragment;
import app.velmetro.DrivesFragment;
import app.velmetro.VelmetroFragment;
import app.velmetro.NotificationsFragment;
import app.velmetro.UnitLogFragment;
import app.velmetro.VehicleMapFragment;

import interfaces.NotificationHost;

import utils.SerializationUtils;
import dialogs.LoadingDialog;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.Requests.UnitOnlineDriveRequest;
import sk.valretix.tssmonitoring.model.Units.OnlineIndex;
import sk.valretix.tssmonitoring.model.Units.Unit;
import sk.valretix.tssmonitoring.model.UserInfo.Permission;

public class UnitActivity extends Hilt_UnitActivity implements NotificationHost {
    /**
     * Created with the constructing thread's looper; the polling timer posts to it so that
     * loadOnlineUnit and its view updates run there and not on the Timer's background thread.
     */
    private final Handler handler = new Handler();
    /**
     * These five package-private fields are filled by UnitActivity_MembersInjector, so they must
     * stay non-private and in this package.
     */
    LoadingDialog progressDialog;
    BaseApp app;
    ApiService unitApi;
    FunctionAdapter functionAdapter;
    SharedPreferences preferences;
    private UnitBinding binding;
    /**
     * Set while a loadOnlineUnit request is pending so that timer ticks arriving before it ends
     * are dropped; both callbacks clear it.
     */
    private boolean loadingInProgress = false;
    /**
     * True when the user holds TODAY but not HISTORY; the history tab then opens only
     * DrivesFragment, never the calendar.
     */
    private boolean todayOnly = false;
    /**
     * The unit the screen shows: read from the intent, then replaced by online responses or by the
     * cached offline copy.
     */
    private Unit unit;
    private Fragment currentFragment;
    /**
     * Non-null exactly while polling is scheduled; startPolling tests it to avoid a second timer,
     * and stopTimers clears it.
     */
    private Timer refreshTimer;
    private Timer bluetoothTimer;
    private ZonedDateTime dateTime;
    /**
     * Menu resource that more() inflates, stored by setMoreButtonMenu.
     */
    private int menuResId;

    /**
     * Switches to the offline look by hiding the bottom navigation and showing the offline view;
     * hideProgress reverses both.
     */
    private void showProgress() {
        binding.bottomNavigation.setVisibility(View.GONE);
        binding.offline.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        binding.bottomNavigation.setVisibility(View.VISIBLE);
        binding.offline.setVisibility(View.GONE);
    }

    /**
     * Coordinates are formatted with Locale.ENGLISH so the decimal separator is a dot whatever the
     * device locale. For example, latitude 48.1486 and longitude 17.1077 become "48.148600,
     * 17.107700".
     */
    private boolean onMoreMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.copy_coordinates:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("coordinates", String.format(Locale.ENGLISH, "%f, %f", unit.getLocation().getLatLng().latitude, unit.getLocation().getLatLng().longitude));
                clipboard.setPrimaryClip(clip);
                break;
            case R.id.navigate_waze:
                Uri wazeIntentUri = Uri.parse(String.format(Locale.ENGLISH, "https://waze.com/ul?ll=%f, %f&navigate=yes", unit.getLocation().getLatLng().latitude, unit.getLocation().getLatLng().longitude));
                Intent wazeIntent = new Intent(Intent.ACTION_VIEW, wazeIntentUri);
                startActivity(wazeIntent);
                break;
            case R.id.navigate_google_maps:
                Uri googleMapsIntentUri = Uri.parse(String.format(Locale.ENGLISH, "google.navigation:q=%f,%f", unit.getLocation().getLatLng().latitude, unit.getLocation().getLatLng().longitude));
                Intent googleMapsIntent = new Intent(Intent.ACTION_VIEW, googleMapsIntentUri);
                // Setting the package sends the navigation intent to that maps app alone instead
                // of offering a chooser.
                googleMapsIntent.setPackage("com.google.android.apps.maps");
                startActivity(googleMapsIntent);
                break;
            case R.id.edit_drive:
                if (currentFragment instanceof DriveDetailFragment) {
                    ((DriveDetailFragment) currentFragment).openDriveDetail();
                }
                break;
            case R.id.add_velmetro:
                ((DriveDetailFragment) currentFragment).addVelmetro();
                break;
            case R.id.read_all_notifications:
                if (currentFragment instanceof NotificationsFragment) {
                    ((NotificationsFragment) currentFragment).readAllNotifications();
                }
        }
        // Returning true marks every click as handled, including ids that match no case.
        return true;
    }

    /**
     * Each tab returns early when its fragment is already showing, so reselecting a tab neither
     * rebuilds the screen nor shows the loading dialog again.
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_map:
                if (currentFragment instanceof VehicleMapFragment) {
                    return true;
                }
                currentFragment = new VehicleMapFragment();
                break;
            case R.id.action_settings:
                if (currentFragment instanceof VelmetroFragment) {
                    return true;
                }
                currentFragment = new VelmetroFragment();
                // The loading dialog is shown as the switch starts, as it also is for
                // notifications and the BLE console.
                progressDialog.show();
                break;
            case R.id.action_history:
                // With todayOnly the tab always means DrivesFragment. Otherwise it opens
                // DrivesFragment only when nothing is shown yet, and DriveCalendarFragment in
                // every other case. For example, pressing it while DrivesFragment is showing and
                // todayOnly is false opens the calendar.
                if (todayOnly) {
                    if (currentFragment instanceof DrivesFragment) {
                        return true;
                    }
                    currentFragment = new DrivesFragment();
                } else if (currentFragment == null) {
                    currentFragment = new DrivesFragment();
                    break;
                } else if (currentFragment instanceof DriveCalendarFragment) {
                    return true;
                } else currentFragment = new DriveCalendarFragment();
                break;
            case R.id.action_notifications:
                if (currentFragment instanceof NotificationsFragment) {
                    return true;
                }
                currentFragment = new NotificationsFragment();
                progressDialog.show();
                break;
            case R.id.action_ble_console:
                if (currentFragment instanceof UnitLogFragment) {
                    return true;
                }
                currentFragment = new UnitLogFragment();
                progressDialog.show();
                break;
            // Ids matching no case fall through and show the current fragment again.
            default:
                break;
        }
        showFragment(currentFragment);
        return true;
    }

    private void loadOnlineUnit() {
        // One request at a time: a tick arriving while a load is pending returns at once.
        if (loadingInProgress) return;
        loadingInProgress = true;
        unitApi.getOnlineUnit("lang=" + app.getLanguage(), unit.getId()).enqueue(new Callback<OnlineIndex>() {
            @Override
            public void onFailure(Call<OnlineIndex> apiCall, Throwable throwable) {
                app.log("error", "api_request", "Online Unit (onlines/index/{uuid})", throwable.getMessage(), app.getStackTraceString(throwable));
                throwable.printStackTrace();
                // Only a failure while offline turns to the cached data; any other failure just
                // logs.
                if (!app.isOnline()) {
                    showProgress();
                    List<Unit> units = null;
                    // Without the cached entry, units stays null and the unit is left unchanged. A
                    // deserialization error gives an empty list, which also changes nothing.
                    if (preferences.contains("sk.valretix.tssmonitoring.offlineUnits")) {
                        try {
                            units = (ArrayList<Unit>) SerializationUtils.deserialize(preferences.getString("sk.valretix.tssmonitoring.offlineUnits", null));
                        } catch (IOException e) {
                            units = new ArrayList<>(0);
                            e.printStackTrace();
                        }
                    }
                    // Fall back to the cached copy of this unit while offline
                    if (units != null) {
                        for (Unit u : units) {
                            if (unit.getId().equals(u.getId())) {
                                unit = u;
                                break;
                            }
                        }
                    }
                    if (currentFragment instanceof VehicleMapFragment) {
                        ((VehicleMapFragment) currentFragment).refreshUnitView();
                    }
                }
                // Cleared on every path; otherwise all later polls would return early.
                loadingInProgress = false;
            }

            @Override
            public void onResponse(Call<OnlineIndex> apiCall, Response<OnlineIndex> response) {
                if (response.isSuccessful()) {
                    // A success while the mode reads "offline" calls app.isOnline() and restores
                    // the navigation.
                    if (app.getMode().getValue().equals("offline")) {
                        app.isOnline();
                        hideProgress();
                    }
                    // The first entry of the returned data becomes the current unit, so a
                    // successful response must carry at least one.
                    unit = response.body().getResponse().getData().get(0);
                    setUnitHeader(unit.getName(), unit.getVehicleRegistration());
                    if (currentFragment instanceof VehicleMapFragment) {
                        ((VehicleMapFragment) currentFragment).refreshUnitView();
                    }
                } else
                    app.log("error", "api_request", "Online Unit (onlines/index/{uuid})", response.raw().code() + "", response.errorBody().toString());
                // Reset here too, for both success and error responses, so that the next tick can
                // load again.
                loadingInProgress = false;
            }
        });
    }

    public void setMoreButtonMenu(Integer integer) {
        // Null hides the more button; any other value both stores the menu for more() and shows
        // the button.
        if (integer == null) binding.moreButton.setVisibility(View.GONE);
        else {
            menuResId = integer;
            binding.moreButton.setVisibility(View.VISIBLE);
        }
    }

    public void setUnitHeader(String name, String vehicleRegistration) {
        binding.carName.setText(name);
        binding.carSPZ.setText(vehicleRegistration);
    }

    public void startPolling(long delay) {
        // The timer is built only when none runs, so repeated calls neither stack timers nor
        // change a running timer's delay. From onResume the first load fires after 5000 ms, then
        // every 15000 ms. A later call from loadOnlineDrive with 15000 only refreshes the offline
        // view.
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            refreshTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread; posting moves the load onto
                    // the handler's thread.
                    handler.post(this::runOnlineRefresh);
                }

                private void runOnlineRefresh() {
                    loadOnlineUnit();
                }
            }, delay, 15000L);
        }
        // Runs on every call, even when the timer already exists, so that the offline view follows
        // current connectivity.
        if (app.isOnline()) {
            hideProgress();
        } else {
            showProgress();
        }
    }

    public void showFragment(Fragment fragment) {
        // Hiding the more button first drops the previous screen's menu; here only
        // NotificationsFragment gets a menu back.
        binding.moreButton.setVisibility(View.GONE);
        currentFragment = fragment;
        if (currentFragment instanceof NotificationsFragment) {
            setMoreButtonMenu(R.menu.notifications);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replace, not add, keeps a single fragment in frame_layout; currentFragment is set before
        // the commit so that later checks see the new screen.
        transaction.replace(R.id.frame_layout, currentFragment);
        transaction.commit();
    }

    /**
     * Back steps through the screen's own hierarchy before leaving the activity: detail or edit
     * returns to drives, and drives returns to the calendar if the user has HISTORY, or if user
     * info is not loaded, as in onCreate.
     */
    public void back(View view) {
        if (currentFragment instanceof DriveDetailFragment) {
            showFragment(new DrivesFragment());
        } else if (currentFragment instanceof DrivesFragment) {
            if (app.getUserInfo() == null || app.getUserInfo().getPermissions() == null || app.getUserInfo().getPermissions().contains(Permission.HISTORY)) {
                showFragment(new DriveCalendarFragment());
            } else super.onBackPressed();
        } else if (currentFragment instanceof VelmetroFragment) {
            // The activity is left only when closeSuggestions returns true; otherwise this press
            // does nothing further here.
            if (((VelmetroFragment) currentFragment).closeSuggestions()) {
                // Calls super rather than this.onBackPressed, because the override calls
                // back(null) and would recurse.
                super.onBackPressed();
            }
        } else if (currentFragment instanceof DriveEditFragment) {
            showFragment(new DrivesFragment());
        } else super.onBackPressed();
    }

    public void more(View view) {
        // Inflates whichever menu setMoreButtonMenu last stored, and popup clicks go to
        // onMoreMenuItemClick.
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(menuResId, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this::onMoreMenuItemClick);
        popupMenu.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UnitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupBottomNavigation();
        dateTime = ZonedDateTime.now();
        // The activity requires a Serializable "unit" extra; the header and the map fragment below
        // read it.
        unit = (Unit) getIntent().getSerializableExtra("unit");
        // Permissions trim the navigation; without user info or permissions every item stays and
        // todayOnly remains false. For example, a user with only TODAY gets todayOnly true and
        // loses settings, notifications and the BLE console, keeping history and the map.
        if (app.getUserInfo() != null && app.getUserInfo().getPermissions() != null) {
            todayOnly = app.getUserInfo().getPermissions().contains(Permission.TODAY) && !app.getUserInfo().getPermissions().contains(Permission.HISTORY);
            // The settings item stays if the user holds any one of VELMETRO, MOTOCORRECTION or
            // TACHOCORRECTION.
            if (!app.getUserInfo().getPermissions().contains(Permission.VELMETRO) && !app.getUserInfo().getPermissions().contains(Permission.MOTOCORRECTION) && !app.getUserInfo().getPermissions().contains(Permission.TACHOCORRECTION)) {
                binding.bottomNavigation.getMenu().removeItem(R.id.action_settings);
            }
            if (!app.getUserInfo().getPermissions().contains(Permission.NOTIFICATIONS)) {
                binding.bottomNavigation.getMenu().removeItem(R.id.action_notifications);
            }
            if (!app.getUserInfo().getPermissions().contains(Permission.HISTORY) && !app.getUserInfo().getPermissions().contains(Permission.TODAY)) {
                binding.bottomNavigation.getMenu().removeItem(R.id.action_history);
            }
            // The map item is removed only when none of NOTIFICATIONS, VELMETRO, HISTORY or TODAY
            // is held.
            if (!(app.getUserInfo().getPermissions().contains(Permission.NOTIFICATIONS) || app.getUserInfo().getPermissions().contains(Permission.VELMETRO) || app.getUserInfo().getPermissions().contains(Permission.HISTORY) || app.getUserInfo().getPermissions().contains(Permission.TODAY))) {
                binding.bottomNavigation.getMenu().removeItem(R.id.action_map);
            }
            if (!app.getUserInfo().getPermissions().contains(Permission.DEVELOPMENTBLECONSOLE)) {
                binding.bottomNavigation.getMenu().removeItem(R.id.action_ble_console);
            }
        }
        binding.backButton.setOnClickListener(this::back);
        binding.moreButton.setOnClickListener(this::more);
        setUnitHeader(unit.getName(), unit.getVehicleRegistration());
        // The first screen is the map, the only fragment here that receives the unit as a "unit"
        // argument.
        currentFragment = new VehicleMapFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("unit", unit);
        currentFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_layout, currentFragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            // Dismissing a dialog that is still showing keeps its window from outliving the
            // activity.
            progressDialog.dismiss();
        }
        app.log("debug", "lifecycle", "Ukoncenie Unit Activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops while the screen is paused, and onResume starts it again.
        stopTimers();
        app.log("debug", "lifecycle", "Pauznutie Unit Activity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPolling(5000);
        // A Bluetooth timer is created only when none exists and the unit reports a Bluetooth4Uart
        // channel; stopTimers cancels and clears it along with the refresh timer.
        if (bluetoothTimer == null && unit.getChannels() != null && unit.getChannels().getBluetooth4Uart() != null) {
            bluetoothTimer = new Timer();
        }
        app.log("debug", "lifecycle", "Spustenie Unit Activity");
    }

    /**
     * Cancels and nulls each timer so that the next startPolling or onResume builds a fresh one,
     * since a cancelled Timer cannot be scheduled again.
     */
    public void stopTimers() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (bluetoothTimer != null) {
            bluetoothTimer.cancel();
            bluetoothTimer = null;
        }
    }

    public void loadOnlineDrive() {
        // Unlike loadOnlineUnit, this request has no loadingInProgress guard, and a failure only
        // logs. On success the unit and header update, and polling starts at 15000 ms if it is not
        // already running.
        unitApi.getOnlineDrive(unit.getId(), new UnitOnlineDriveRequest(unit.getId()), "lang=" + app.getLanguage()).enqueue(new Callback<OnlineIndex>() {
            @Override
            public void onFailure(Call<OnlineIndex> apiCall, Throwable throwable) {
                app.log("error", "api_request", "Online Drive (onlines/index/{uuid})", throwable.getMessage(), app.getStackTraceString(throwable));
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(Call<OnlineIndex> apiCall, Response<OnlineIndex> response) {
                if (response.isSuccessful()) {
                    unit = response.body().getResponse().getData().get(0);
                    setUnitHeader(unit.getName(), unit.getVehicleRegistration());
                    if (currentFragment instanceof VehicleMapFragment) {
                        ((VehicleMapFragment) currentFragment).refreshUnitView();
                    }
                    startPolling(15000);
                } else
                    app.log("error", "api_request", "Online Drive (onlines/index/{uuid})", response.raw().code() + "", response.errorBody().toString());
            }
        });
    }

    private void setupBottomNavigation() {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
    }

    public void setCurrentFragment(Fragment currentFragment) {
        // Changes only the reference that back, the menus and the tab checks compare against; the
        // displayed fragment stays as it is.
        this.currentFragment = currentFragment;
    }

    @Override
    public LoadingDialog getLoadingDialog() {
        return progressDialog;
    }

    @Override
    public Unit getUnit() {
        return unit;
    }

    @Override
    public void onBackPressed() {
        // System back follows the same path as the header back button.
        back(null);
    }

    public ImageView getHeaderImage() {
        return binding.btStatus;
    }

    public BottomNavigationView getBottomNavigation() {
        return binding.bottomNavigation;
    }

    public ZonedDateTime getDateTime() {
        // Starts as the time onCreate ran, until setDateTime replaces it.
        return dateTime;
    }

    public void setDateTime(ZonedDateTime dateTime) {
        this.dateTime = dateTime;
    }
}
