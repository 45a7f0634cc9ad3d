/*
 * Drives the main screen: it loads the signed-in user, then the vehicle units, and shows them in a
 * pager with search and status filters, a module menu drawer and logout. Startup is a chain of
 * asynchronous calls: loadUserInfo, loadOfflineUnits, refreshFirebaseToken and
 * FirebaseRegisterCallback, which ends in the first loadUnits. After that, a timer started in
 * onResume reloads units every 15 seconds until onPause cancels it. The refreshing flag, also
 * written by the callback classes, keeps these loads from overlapping. Units with a Bluetooth UART
 * channel lead to permission, Bluetooth and location-settings prompts before scanning starts.
 */
package sk.valretix.tssmonitoring.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import adapters.ModuleAdapter;
import adapters.UnitPagerAdapter;

import app.databinding.MainActivityBinding;



import helpers.SearchTextWatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.descriptors.ElementTypeDescriptor;
import sk.valretix.tssmonitoring.model.Requests.FirebaseRequest;
import sk.valretix.tssmonitoring.model.Requests.ModeRequest;
import sk.valretix.tssmonitoring.model.Units.OnlineIndex;
import sk.valretix.tssmonitoring.model.Units.Unit;
import sk.valretix.tssmonitoring.model.UserInfo.Group;
import sk.valretix.tssmonitoring.model.UserInfo.MyCenter;
import sk.valretix.tssmonitoring.model.UserInfo.Permission;
import sk.valretix.tssmonitoring.model.UserInfo.User;
import sk.valretix.tssmonitoring.model.UserInfo.UsersMe;
import sk.valretix.tssmonitoring.utils.UartDeviceScanner;

import common.ConnectionState;

import dialogs.LoadingDialog;

import network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.SerializationUtils;

/**
 * Hlavná aktivita aplikácie - obsahuje zoznam vozidiel (záložka "Zoznam" - prepínanie sa mapou) a ponuku aplikácie (Menu a Odhlásenie sa).
 */
public class MainActivity extends Hilt_MainActivity {
	
	/**
	 * Requested as one batch. onRequestPermissionsResult judges the outcome only by the first
	 * entry, coarse location.
	 */
	private final String[] requiredPermissions = new String[] {
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.BLUETOOTH,
			Manifest.permission.BLUETOOTH_ADMIN,
			Manifest.permission.BLUETOOTH_CONNECT,
			Manifest.permission.BLUETOOTH_SCAN,
			Manifest.permission.POST_NOTIFICATIONS,
			Manifest.permission.ACCESS_FINE_LOCATION
	};
	
	/**
	 * Premenna pre permission pre LOCATION
	 */
	private final int permissionRequestCode = 1;
	
	/**
	 * Premenna pre BLUETOOTH
	 */
	private final int bluetoothRequestCode = 1;
	
	/**
	 * Premenna pre GPS
	 */
	private final int gpsRequestCode = 2;
	
	/**
	 * Binding pre reference na layout.
	 */
	private MainActivityBinding binding;
	
	/**
	 * Created with the activity, so posted work runs on the main thread. loadUnits posts its pager
	 * refreshes through it.
	 */
	private final Handler handler = new Handler();
	
	/**
	 * Filter vozidiel podla stavu.
	 */
	private final ElementTypeDescriptor elementTypeDescriptor = new ElementTypeDescriptor(3);
	
	/**
	 * Adaper pre zoznam ponuky menu.
	 */
	ModuleAdapter moduleAdapter;
	
	/**
	 * Zoznam vozidiel.
	 */
	private List<Unit> units = new ArrayList<>();
	
	/**
	 * Instancia fragment adaptera.
	 */
	private UnitPagerAdapter pagerAdapter;
	
	/**
	 * Pole vyhladavania.
	 */
	private EditText searchField;
	
	/**
	 * Text zadany do vyhladavatela.
	 */
	private String searchQuery = "";
	
	/**
	 * Pracujem sa aktualizacia.
	 */
	boolean refreshing = false;
	
	/**
	 * Bluetooth zapnuty.
	 */
	private boolean bluetoothEnabled = false;
	
	/**
	 * Bol vybaveny request na zapnutie GPS.
	 */
	private boolean gpsRequested = false;
	
	/**
	 * GPS je zapnuty
	 */
	private boolean gpsEnabled = false;
	
	/**
	 * Tlacidlo spat bolo stlacene raz.
	 */
	private boolean backPressedOnce = false;
	
	/**
	 * Prve volanie onResume.
	 */
	private boolean firstResume = true;
	
	/**
	 * Uzivatel odmietol request o permission pre LOCATION
	 */
	private boolean locationPermissionDenied = false;
	
	/**
	 * Instancia API pre aplikaciu.
	 */
	ApiService apiService;
	
	/**
	 * Instancia lokalnych nastaveni.
	 */
	SharedPreferences prefs;
	
	/**
	 * Nastavenia aplikaceie
	 */
	BaseApp app;
	
	/**
	 * Skener bluetooth zariadeni.
	 */
	UartDeviceScanner bluetoothHelper;
	
	/**
	 * Dialog so spinnerom pre nacitanie.
	 */
	LoadingDialog loadingDialog;
	
	/**
	 * Prepinac medzi tlacidlami v zobrazeniach zoznamu a mapy.
	 */
	private void onViewModeChanged(RadioGroup group, int checkedId) {
		// radio_list selects page 0; any other checked id selects page 1.
		if (checkedId == R.id.radio_list) {
			binding.viewPager.setCurrentItem(0);
		} else {
			binding.viewPager.setCurrentItem(1);
		}
	}
	
	private void requestLocationPermissionIfNeeded() {
		// Prompts only while some permission is missing and the user has not refused before. After
		// a refusal this does nothing. When everything is granted it moves straight on to the
		// Bluetooth and GPS checks.
		if (!app.hasPermissions(requiredPermissions) && !locationPermissionDenied) {
			app.log("debug", "permissions", "Aplikacia nema LOCATION permission. Dotazujem uzivatela.");
			requestPermissions(requiredPermissions, permissionRequestCode);
		} else {
			if (app.hasPermissions(requiredPermissions)) {
				checkBluetoothAndGps();
			}
		}
	}
	
	/**
	 * Loadne info o accounte pouzivatela.
	 *
	 * @param view pohlad, ktory sa zobrazuje, ak account uspesne loadne, inak sa zobrazi activita pre zmenu hesla
	 */
	private void loadUserInfo(final View view) {
		
		// The view is the inflated main layout. Each callback attaches it with setContentView only
		// on the paths that stay on this screen; otherwise the splash from onCreate remains.
		apiService.getCurrentUser().enqueue(new Callback<UsersMe>() {
			@Override
			public void onFailure(Call<UsersMe> call, Throwable t) {
				t.printStackTrace();
				app.log("error", "api_request", "Uzivatel (users/me.json)", t.getMessage(), app.getStackTraceString(t));
				loadingDialog.dismiss();
				
				// Without a network reply, the serialized user saved by an earlier successful call
				// is restored. If no user is cached, nothing else happens and the splash stays.
				if (prefs.contains("sk.valretix.tssmonitoring.user")) {
					try {
						app.setUser((User) SerializationUtils.deserialize(prefs.getString("sk.valretix.tssmonitoring.user", null)));
						
						ArrayList<sk.valretix.tssmonitoring.model.UserInfo.Module> modules = new ArrayList<>(app.getUserInfo().getModules());
						moduleAdapter.setModules(modules);
						binding.moduleList.setAdapter(moduleAdapter);
						
						// Opens the module whose id equals the auto-open id, if any. Unlike the
						// online path, the layout is still attached afterwards.
						if (app.getUserInfo().getModuleAutoOpenId() != null) {
							for (sk.valretix.tssmonitoring.model.UserInfo.Module module : app.getUserInfo().getModules()) {
								if (app.getUserInfo().getModuleAutoOpenId().equals(module.getId())) {
									Intent intent = new Intent(app, ModuleActivity.class);
									intent.putExtra("url", module.getUrl());
									startActivity(intent);
									break;
								}
							}
						}
						
						if (app.getUserInfo().getCenterAndGroups() != null && !app.getUserInfo().getCenterAndGroups().isEmpty()) {
							binding.centersButton.setVisibility(View.VISIBLE);
						} else {
							binding.centersButton.setVisibility(View.GONE);
						}
						
						binding.nameText.setText(app.getUserInfo().getName());
						binding.usernameText.setText(app.getUserInfo().getUsername());
						
						setContentView(view);
						loadOfflineUnits();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			@Override
			public void onResponse(Call<UsersMe> call, Response<UsersMe> response) {
				
				// The dialog is dismissed before the status check, so an unsuccessful status
				// leaves only the splash.
				loadingDialog.dismiss();
				if (response.isSuccessful()) {
					UsersMe usersMe = response.body();
					
					if (usersMe != null) {
						User user = usersMe.getUserResponse().getUserData().getUser();
						
						FirebaseCrashlytics.getInstance().setCustomKey("user_id", user.getUserId());
						// dialog is true on the very first run, when no language is stored. reload
						// is true when the server's language, with null read as en, differs from
						// the stored one. Example: server cz with stored cs gives false through
						// isLanguageChanged.
						boolean dialog = prefs.getString("sk.valretix.tssmonitoring.userLanguage", null) == null;
						boolean reload = isLanguageChanged(Objects.toString(user.getLanguageShortcut(), "en"), prefs.getString("sk.valretix.tssmonitoring.userLanguage", null));
						
						// The server's cz is stored as cs and a missing shortcut as en, so later
						// comparisons see the normalised value.
						if (user.getLanguageShortcut() != null) {
							if (Objects.equals(user.getLanguageShortcut(), "cz")) {
								prefs.edit().putString("sk.valretix.tssmonitoring.userLanguage", "cs").apply();
							} else {
								prefs.edit().putString("sk.valretix.tssmonitoring.userLanguage", user.getLanguageShortcut()).apply();
							}
						} else {
							prefs.edit().putString("sk.valretix.tssmonitoring.userLanguage", "en").apply();
						}
						
						setProgressShown(false);
						
						// Restarts the activity with its own intent and finishes this one,
						// skipping everything below. The new instance repeats this request and,
						// with the language now stored, takes the else branch.
						if (dialog || reload) {
							startActivity(getIntent());
							finish();
							
						} else {
							
							user.processGroups();
							app.setUser(user);
							
							try {
								// This serialized copy is what the onFailure fallback restores
								// when the request cannot reach the server.
								prefs.edit().putString("sk.valretix.tssmonitoring.user", SerializationUtils.serialize(user)).apply();
							} catch (IOException e) {
								e.printStackTrace();
							}
							
							// When a module auto-opens, the layout is not attached here. onResume
							// attaches it on a later resume, because firstResume is false by then.
							if (user.getModuleAutoOpenId() != null) {
								for (sk.valretix.tssmonitoring.model.UserInfo.Module module : user.getModules()) {
									if (user.getModuleAutoOpenId().equals(module.getId())) {
										Intent intent = new Intent(app, ModuleActivity.class);
										intent.putExtra("url", module.getUrl());
										startActivity(intent);
										break;
									}
								}
								
							} else {
								setContentView(view);
							}
							
							// A null or zero badge hides it; a count such as 3 shows the text "3".
							if (user.getBadge() == null || user.getBadge() == 0) {
								binding.badge.setVisibility(View.GONE);
							} else {
								binding.badge.setVisibility(View.VISIBLE);
								binding.badge.setText(String.valueOf(user.getBadge()));
							}
							
							// Without the ONLINE permission, the drawer is locked open and the
							// online section is made invisible.
							if (!app.getUserInfo().getPermissions().contains(Permission.ONLINE)) {
								binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
								binding.onlineSection.setVisibility(View.INVISIBLE);
							}
							
							ArrayList<sk.valretix.tssmonitoring.model.UserInfo.Module> modules = new ArrayList<>(user.getModules());
							moduleAdapter.setModules(modules);
							binding.moduleList.setAdapter(moduleAdapter);
							
							// A reset flag of "1" opens the password change screen and finishes
							// this activity, so the unit loading chain is not started.
							if ("1".equals(usersMe.getUserResponse().getUserData().getUser().getResetPassword())) {
								Intent intent = new Intent(app, PasswordChangeActivity.class);
								intent.putExtra("username", user.getUsername());
								startActivity(intent);
								
								finish();
							} else {
								
								// The centers button appears only when the user has at least one
								// center or group.
								if (user.getCenterAndGroups() != null && !user.getCenterAndGroups().isEmpty()) {
									binding.centersButton.setVisibility(View.VISIBLE);
								} else {
									binding.centersButton.setVisibility(View.GONE);
								}
								
								binding.nameText.setText(app.getUserInfo().getName());
								binding.usernameText.setText(app.getUserInfo().getUsername());
								
								loadOfflineUnits();
							}
							
						}
					}
					
				} else {
					// Only logged. The splash stays because the layout was never attached.
					app.log("error", "api_request", "Uzivatel (users/me.json)", response.raw().code() + "", response.errorBody().toString());
				}
			}
		});
	}
	
	/**
	 * Nacita off-line data pre vozidla.
	 */
	private void loadOfflineUnits() {
		
		// Switches the server to offline mode and caches the returned unit list under the
		// offlineUnits key. loadUnits reads that key back when the device has no network.
		apiService.setMode(new ModeRequest("offline")).enqueue(new Callback<OnlineIndex>() {
			@Override
			public void onFailure(Call<OnlineIndex> call, Throwable t) {
				t.printStackTrace();
				app.log("error", "api_request", "Units offline (onlines/index)", t.getMessage(), app.getStackTraceString(t));
				// Clears refreshing so the timer's loadUnits can run. Firebase registration is not
				// attempted on this path.
				refreshing = false;
			}
			
			@Override
			public void onResponse(Call<OnlineIndex> call, Response<OnlineIndex> response) {
				
				if (response.isSuccessful()) {
					OnlineIndex onlineIndex = response.body();
					
					ArrayList<Unit> units = (ArrayList<Unit>) onlineIndex.getResponse().getData();
					
					try {
						prefs.edit().putString("sk.valretix.tssmonitoring.offlineUnits", SerializationUtils.serialize(units)).apply();
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				} else {
					app.log("error", "api_request", "Units offline (onlines/index)", response.raw().code() + "", response.errorBody().toString());
				}
				
				// Reached on both successful and unsuccessful HTTP statuses, so device
				// registration goes ahead even when caching did not happen.
				refreshFirebaseToken();
			}
		});
	}
	
	private void requestLocationSettings() {
		
		// High accuracy with 30 s and 5 s intervals plus needBle is only checked against the
		// device settings; no location updates are requested here.
		LocationRequest locationRequest = LocationRequest.create();
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		locationRequest.setInterval(30000);
		locationRequest.setFastestInterval(5000);
		
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
		builder.setNeedBle(true);
		
		LocationServices.getSettingsClient(this).checkLocationSettings(builder.build()).addOnCompleteListener(task -> onLocationSettingsResult(task));
	}
	
	private void onLocationSettingsResult(Task<LocationSettingsResponse> locationSettingsResponse) {
		
		try {
			LocationSettingsResponse response = (LocationSettingsResponse) locationSettingsResponse.getResult(ApiException.class);
			// All location settings are satisfied. The client can initialize location
			// requests here.
			gpsEnabled = true;
		} catch (ApiException exception) {
			// Location settings are not satisfied. But could be fixed by showing the
			// user a dialog.
			if (exception.getStatusCode() == 6) {
				try {
					// Set before the resolution dialog; onActivityResult then overwrites it with
					// whether the user accepted.
					gpsEnabled = true;
					// Cast to a resolvable exception.
					// Show the dialog by calling startResolutionForResult(),
					// and check the result in onActivityResult().
					((ResolvableApiException) exception).startResolutionForResult(this, gpsRequestCode);
				} catch (IntentSender.SendIntentException | ClassCastException e) {
					// Ignore, should be an impossible error.
				}
			}
		}
	}
	
	/**
	 * Odregistruje Firebase pre zariadenie. Posiela sa spolu s requestom na logout.
	 *
	 * @param instanceIdResult holder pre firebase
	 */
	private void deregisterFirebaseToken(InstanceIdResult instanceIdResult) {
		// FirebaseDeregisterCallback ends the session and opens the login screen whatever the
		// server answers.
		apiService.deregisterDevice(new FirebaseRequest(instanceIdResult.getToken())).enqueue(new FirebaseDeregisterCallback(this));
	}
	
	/**
	 * Zmaze session info a znovu spusti aplikaciu. Odregistruje ale FirebaseToken zariadenia.
	 *
	 * @param dialog dialog, ktory potvrzuje odhlasenie
	 */
	private void confirmLogout(Dialog dialog, View view) {
		// Makes timer-driven loadUnits calls return early while logout is in progress.
		refreshing = true;
		dialog.dismiss();
		
		loadingDialog.show();
		
		// Deregistration is sent only once the instance id lookup succeeds.
		FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(task -> deregisterFirebaseToken(task));
	}
	
	private void deregisterFirebaseTokenNoDialog(InstanceIdResult instanceIdResult) {
		// Uses the callback variant that dismisses the loading dialog only for builds where
		// logoutInternal showed it.
		apiService.deregisterDevice(new FirebaseRequest(instanceIdResult.getToken())).enqueue(new FirebaseDeregisterNoDialogCallback(this));
	}
	
	/**
	 * Registruje Firebase token pre zariadenie.
	 *
	 * @param instanceIdResult holder pre firebase
	 */
	private void registerFirebaseToken(InstanceIdResult instanceIdResult) {
		// model zariadenia je skrateny na najviac 29 znakov
		apiService.registerDevice(new FirebaseRequest
			(instanceIdResult.getToken(), "android", Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL.substring(0, Build.MODEL.length() > 29 ? 29 : Build.MODEL.length()), Build.DEVICE, Locale.getDefault().getLanguage()
			)).enqueue(new FirebaseRegisterCallback(this));
	}
	
	private void logoutInternal(final Dialog dialog) {
		// Same guard against timer-driven unit loads as in confirmLogout.
		refreshing = true;
		
		// The pmmonitoring build calls this with a null dialog, so neither that dialog nor the
		// loading spinner is touched.
		if (!BaseApp.applicationId.contains("sk.valretix.pmmonitoring")) {
			dialog.dismiss();
			loadingDialog.show();
		}
		
		FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(task -> deregisterFirebaseTokenNoDialog(task));
	}
	
	/**
	 * Zavrie dialog s odhlasenim.
	 *
	 * @param dialog dialog na odhlasenie
	 * @param v      view
	 */
	private static void dismissDialog(Dialog dialog, View v) {
		dialog.dismiss();
	}
	
	/**
	 * Resetne priznak stlacenia tlacidla spat.
	 */
	private void resetBackPressed() {
		// Runs 2 s after a back press, through the delayed post in onBackPressed.
		backPressedOnce = false;
	}
	
	/**
	 * Ziska FirebaseToken zariadenia a zaregistruje ho.
	 */
	private void refreshFirebaseToken() {
		// Called at the end of loadOfflineUnits. Registration continues in
		// FirebaseRegisterCallback, which starts the first loadUnits.
		FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(task -> registerFirebaseToken(task));
	}
	
	/**
	 * Updatne vozidla o ich stav bluetooth modulu.
	 */
	private void updateBluetoothStatus() {
		// update bt status
		
		if (bluetoothHelper.getState() == ConnectionState.SCANNING) {
			
			// While scanning, a unit is marked reachable when its UART channel's device name is a
			// key of the discovered devices, and that same name is stored as its Bluetooth
			// address. Units that are not found keep their previous state.
			for (Unit unit : units) {
				if (unit.getChannels() != null && unit.getChannels().getBluetooth4Uart() != null) {
					String address = unit.getChannels().getBluetooth4Uart().getDeviceName();
					
					if (bluetoothHelper.getDiscoveredDevices().containsKey(address)) {
						unit.setBluetooth(true);
						unit.setBluetoothAddress(address);
					}
				}
			}
			// ak mas vozidla a nie je pripojene tak zacni skenovat
			
		} else if (bluetoothHelper.getState() != ConnectionState.READY) {
			
			// When the scanner is neither scanning nor ready, prompts start only if at least one
			// unit has a Bluetooth UART channel. From API 23, runtime permissions are checked
			// first.
			boolean bt4u = false;
			
			for (Unit unit : units)
				if (unit.getChannels() != null && unit.getChannels().getBluetooth4Uart() != null) {
					bt4u = true;
					break;
				}
			
			if (bt4u) {
				if (Build.VERSION.SDK_INT >= 23) {
					requestLocationPermissionIfNeeded();
				} else {
					checkBluetoothAndGps();
				}
			}
		}
	}
	
	/**
	 * Nacitanie vozidiel.
	 */
	final void loadUnits() {
		// Guards against overlapping requests from the 15 s timer. refreshing stays true from
		// onCreate until a callback clears it: after device registration, or when the offline load fails.
		if (refreshing) {
			return;
		}
		
		refreshing = true;
		
		// Sends the app language as a lang= parameter.
		apiService.getOnlineIndex("lang=" + app.getLanguage()).enqueue(new Callback<OnlineIndex>() {
			@Override
			public void onFailure(Call<OnlineIndex> call, Throwable t) {
				
				app.log("error", "api_request", "Units (onlines/index)", t.getMessage(), app.getStackTraceString(t));
				
				t.printStackTrace();
				refreshing = false;
				// A failure while the network is available changes nothing else, and the next
				// timer tick tries again. Without network, the cached offline units replace the
				// list and the screen switches to its offline look.
				if (!app.isOnline()) {
					if (prefs.contains("sk.valretix.tssmonitoring.offlineUnits")) {
						try {
							// This is the list that loadOfflineUnits cached during startup.
							units = (ArrayList<Unit>) SerializationUtils.deserialize(prefs.getString("sk.valretix.tssmonitoring.offlineUnits", null));
							
							bluetoothHelper.setUnits(units);
							
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					
					updateBluetoothStatus();
					
					// The pager refresh is posted rather than run inline, so it runs as a separate
					// message on the main thread.
					handler.post(() -> refreshPagerOnFailure());
					binding.drawerLayout.addDrawerListener(new SearchTextWatcher(searchField, binding.viewModeGroup, moduleAdapter));
					
					moduleAdapter.notifyDataSetChanged();
					binding.badge.setVisibility(View.GONE);
					binding.notificationsButton.setVisibility(View.GONE);
					binding.offlineIndicator.setVisibility(View.VISIBLE);
					binding.onlineLayout.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onResponse(Call<OnlineIndex> call, Response<OnlineIndex> response) {
				refreshing = false;
				
				if (response.isSuccessful()) {
					// If the app mode is still offline, a successful load restores the online
					// controls. The badge reappears only for a positive count.
					if (app.getMode().getValue().equals("offline")) {
						
						app.isOnline();
						
						moduleAdapter.notifyDataSetChanged();
						if (app.getUserInfo().getBadge() != null && app.getUserInfo().getBadge() > 0) {
							binding.badge.setVisibility(View.VISIBLE);
						}
						
						binding.notificationsButton.setVisibility(View.VISIBLE);
						binding.offlineIndicator.setVisibility(View.GONE);
						binding.onlineLayout.setVisibility(View.VISIBLE);
					}
					
					// The new list replaces units wholesale. It is handed to the scanner before
					// updateBluetoothStatus matches it against discovered devices.
					units = response.body().getResponse().getData();
					
					bluetoothHelper.setUnits(units);
					
					// Closes the loading dialog shown by onCreate once the first units arrive.
					if (loadingDialog != null && loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					
					updateBluetoothStatus();
					
					handler.post(() -> refreshPagerOnSuccess());
					binding.drawerLayout.addDrawerListener(new SearchTextWatcher(searchField, binding.viewModeGroup, moduleAdapter));
					
				} else {
					
					app.log("error", "api_request", "Units (onlines/index)", response.raw().code() + "", response.errorBody().toString());
					
					if (loadingDialog != null && loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
				}
			}
			
			private void refreshPagerOnFailure() {
				// One pager page in offline mode, two in online mode.
				pagerAdapter.setItems(buildUnitList(), app.getMode().getValue().equals("online") ? 2 : 1);
			}
			
			private void refreshPagerOnSuccess() {
				pagerAdapter.setItems(buildUnitList(), app.getMode().getValue().equals("online") ? 2 : 1);
			}
		});
	}
	
	/**
	 * Skontroluje stav bluetooth i GPS.
	 */
	private void checkBluetoothAndGps() {
		
		// Scanning starts only when the adapter reports Bluetooth on and gpsEnabled is set.
		// Otherwise the Bluetooth enable request comes first, and the location-settings check
		// follows once bluetoothEnabled is set. updateBluetoothStatus re-runs these checks on each
		// unit load, so a prompt's result is acted on at the next load.
		if (bluetoothHelper.isBluetoothEnabled() && gpsEnabled) {
			bluetoothHelper.initScanner();
			bluetoothHelper.startScan();
		} else {
			if (!bluetoothEnabled) {
				app.log("debug", "permissions", "BT nie je zapnuty. Dotazujem uzivatela.");
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableBtIntent, bluetoothRequestCode);
				
			} else {
				// GPS
				if (!gpsRequested) {
					requestLocationSettings();
				}
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// The flag is set whatever the user chose, so the enable prompt is not repeated and the
		// next check moves on to GPS.
		if (requestCode == bluetoothRequestCode) {
			bluetoothEnabled = true;
			if (resultCode == Activity.RESULT_OK) {
				app.log("debug", "permissions", "BT zapnuty.");
			}
		} else if (requestCode == gpsRequestCode) {
			gpsRequested = true;
			// gpsRequested stops further settings checks, and gpsEnabled follows the user's answer
			// in the resolution dialog.
			gpsEnabled = resultCode == Activity.RESULT_OK;
			if (gpsEnabled) {
				app.log("debug", "permissions", "GPS zapnuty.");
			}
		}
	}
	
	/**
	 * Kontroluje rozdielnos dvoch jazykov.
	 *
	 * @param newLanguage prvy jazyk
	 * @param lastLanguage druhy jazyk
	 * @return hodnota, ktora hovori o tom, ze jazyky sa rozohdovali alebo ostali nezmenene
	 */
	private boolean isLanguageChanged(String newLanguage, String lastLanguage) {
		
		// No stored language counts as a change. Examples: cz against cs gives false, de against
		// en gives true, and en against en gives false.
		if (lastLanguage == null) {
			return true;
		}
		
		if (newLanguage.equals("cz") && lastLanguage.equals("cs")) {
			return false;
		}
		
		return !newLanguage.equals(lastLanguage);
	}
	
	public ArrayList<Object> buildUnitList() {
		
		setProgressShown(false);
		
		ArrayList<Object> items = new ArrayList<>();
		
		// Without centers or groups, the list is flat. It holds units whose lowercase name or
		// registration contains searchQuery and whose getIgn element type matches the filter; type
		// 3 lets every unit through. An empty query matches every unit that has a non-null name or
		// registration.
		if (app.getUserInfo() == null || app.getUserInfo().getCenterAndGroups() == null || app.getUserInfo().getCenterAndGroups().isEmpty()) {
			for (Unit unit : units) {
				if (((unit.getName() != null && unit.getName().toLowerCase(Locale.getDefault()).contains(searchQuery)) || (unit.getVehicleRegistration() != null && unit.getVehicleRegistration().toLowerCase(Locale.getDefault()).contains(searchQuery))) && (elementTypeDescriptor.getElementType() == 3 || elementTypeDescriptor.getElementType() == unit.getIgn().getElementType())) {
					items.add(unit);
				}
			}
		} else {
			// Otherwise, header objects (MyCenter or Group) alternate with their units. Units of
			// disabled centers or groups that pass the type filter go on a blacklist, and later
			// sections skip units that are already listed or blacklisted.
			List<Unit> blacklist = new ArrayList<>();
			
			if (app.getUserInfo().getOnlyCenters() != null) {
				
				for (MyCenter myCenter : app.getUserInfo().getOnlyCenters()) {
					// A disabled center adds no header and no units of its own.
					if (!myCenter.isEnabled()) {
						for (Unit unit : units) {
							
							if (myCenter.getId() != null && myCenter.getId().equals(unit.getCenterID())) {
								if (elementTypeDescriptor.getElementType() == 3 || elementTypeDescriptor.getElementType() == unit.getIgn().getElementType()) {
									blacklist.add(unit);
								}
							}
						}
						continue;
					}
					
					List<Unit> tempAppend = new ArrayList<>();
					
					for (Unit unit : units) {
						if (myCenter.getId() != null && myCenter.getId().equals(unit.getCenterID())) {
							
							// Center and group sections also match the driver's surname; the flat
							// and no-center searches do not.
							if (((unit.getName() != null && unit.getName().toLowerCase(Locale.getDefault()).contains(searchQuery)) || (unit.getVehicleRegistration() != null && unit.getVehicleRegistration().toLowerCase(Locale.getDefault()).contains(searchQuery)) || (unit.getDriver() != null && Objects.toString(unit.getDriver().getSurname(), "").toLowerCase(Locale.getDefault()).contains(searchQuery))) && (elementTypeDescriptor.getElementType() == 3 || elementTypeDescriptor.getElementType() == unit.getIgn().getElementType())) {
								tempAppend.add(unit);
							}
						}
					}
					
					// A header is added only when at least one unit matched, so centers with no
					// matching units are not shown.
					if (!tempAppend.isEmpty()) {
						items.add(myCenter);
						items.addAll(tempAppend);
					}
				}
			}
			
			if (app.getUserInfo().getOnlyGroups() != null) {
				
				for (Group group : app.getUserInfo().getOnlyGroups()) {
					if (!group.isEnabled()) {
						for (Unit unit : units) {
							if (group.getId() != null && group.getId().equals(unit.getCustomerID())) {
								if (elementTypeDescriptor.getElementType() == 3 || elementTypeDescriptor.getElementType() == unit.getIgn().getElementType()) {
									blacklist.add(unit);
								}
							}
						}
						continue;
					}
					
					List<Unit> tempAppend = new ArrayList<>();
					
					for (Unit unit : units) {
						if (group.getId() != null && group.getId().equals(unit.getCustomerID())) {
							
							// A unit already listed under a center, or blacklisted, is not
							// repeated under a group.
							if (((unit.getName() != null && unit.getName().toLowerCase(Locale.getDefault()).contains(searchQuery)) || (unit.getVehicleRegistration() != null && unit.getVehicleRegistration().toLowerCase(Locale.getDefault()).contains(searchQuery)) || (unit.getDriver() != null && Objects.toString(unit.getDriver().getSurname(), "").toLowerCase(Locale.getDefault()).contains(searchQuery))) && (elementTypeDescriptor.getElementType() == 3 || elementTypeDescriptor.getElementType() == unit.getIgn().getElementType()) && !items.contains(unit) && !blacklist.contains(unit)) {
								tempAppend.add(unit);
							}
						}
					}
					
					if (!tempAppend.isEmpty()) {
						items.add(group);
						items.addAll(tempAppend);
					}
				}
			}
			
			List<Unit> tempAppend = new ArrayList<>();
			
			for (Unit unit : units) {
				// Units without a center id that are not listed elsewhere are gathered under a
				// synthetic no-center header with a null id.
				if (unit.getCenterID() == null) {
					
					if (((unit.getName() != null && unit.getName().toLowerCase(Locale.getDefault()).contains(searchQuery)) || (unit.getVehicleRegistration() != null && unit.getVehicleRegistration().toLowerCase(Locale.getDefault()).contains(searchQuery))) && (elementTypeDescriptor.getElementType() == 3 || elementTypeDescriptor.getElementType() == unit.getIgn().getElementType()) && !items.contains(unit) && !blacklist.contains(unit)) {
						tempAppend.add(unit);
					}
				}
			}
			
			if (!tempAppend.isEmpty()) {
				items.add(new MyCenter(null, getResources().getString(R.string.no_center), getResources().getString(R.string.no_center), 0));
				items.addAll(tempAppend);
			}
			
		}
		
		return items;
	}
	
	public void onModuleItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		sk.valretix.tssmonitoring.model.UserInfo.Module module = moduleAdapter.getItem(position);
		
		// A module URL takes precedence over a native module name, which takes precedence over the
		// module's own intent. A native name other than the three handled here does nothing.
		if (module.getUrl() != null) {
			Intent intent = new Intent(app, ModuleActivity.class);
			intent.putExtra("url", module.getUrl());
			startActivity(intent);
		} else if (module.getNativeModule() != null) {
			switch (module.getNativeModule()) {
				case "about":
					startActivity(new Intent(app, AboutAppActivity.class));
					break;
				case "change_password":
					startActivity(new Intent(app, PasswordChangeActivity.class));
					break;
				case "notifications":
					startActivity(new Intent(app, NotificationActivity.class));
					break;
			}
		} else {
			startActivity(module.getIntent());
		}
	}
	
	public void updateMapTabs(boolean showMap) {
		// For builds other than pmmonitoring, the map view retitles the screen, hides the menu
		// button and locks the drawer closed, and the list view undoes this. pmmonitoring instead
		// checks the matching radio button. When the checked button changes, that fires the
		// listener set in onCreate, which moves the pager through onViewModeChanged.
		if (showMap) {
			if (!BaseApp.applicationId.contains("sk.valretix.pmmonitoring")) {
				binding.titleText.setText(getResources().getString(R.string.map));
				binding.menuButton.setVisibility(View.INVISIBLE);
				binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
				
			} else {
				binding.radioMap.setChecked(true);
			}
		} else {
			if (!BaseApp.applicationId.contains("sk.valretix.pmmonitoring")) {
				binding.titleText.setText(getResources().getString(R.string.unit_list));
				binding.menuButton.setVisibility(View.VISIBLE);
				binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			} else {
				binding.radioList.setChecked(true);
			}
		}
	}
	
	/**
	 * Skopiruje aktualnu query v vyhladavaci.
	 *
	 * @param query query do vyhladavaca
	 */
	public void onSearchQueryChanged(String query) {
		
		// Stored lowercased because buildUnitList compares it against lowercased names.
		searchQuery = query.toLowerCase(Locale.getDefault());
		pagerAdapter.setItems(buildUnitList(), app.getMode().getValue().equals("online") ? 2 : 1);
	}
	
	/**
	 * Filtruje vozidla podla ich stavu.
	 *
	 * @param view Zobrazuje vozidla podla stavo
	 */
	public void filter(View view) {
		
		// First clears the highlight of the button for the current type (0 offline, 1 online, 3
		// all, 4 disabled). It then stores the clicked button's type, highlights that button and
		// rebuilds the list.
		switch (elementTypeDescriptor.getElementType()) {
			case 0:
				binding.unitsOffline.setBackgroundColor(getResources().getColor(R.color.transparent));
				break;
			case 1:
				binding.unitsOnline.setBackgroundColor(getResources().getColor(R.color.transparent));
				break;
			case 3:
				binding.unitsAll.setBackgroundColor(getResources().getColor(R.color.transparent));
				break;
			case 4:
				binding.unitsDisabled.setBackgroundColor(getResources().getColor(R.color.transparent));
				break;
		}
		switch (view.getId()) {
			case R.id.units_all:
				elementTypeDescriptor.setElementType(3);
				break;
			case R.id.units_disabled:
				elementTypeDescriptor.setElementType(4);
				break;
			case R.id.units_offline:
				elementTypeDescriptor.setElementType(0);
				break;
			case R.id.units_online:
				elementTypeDescriptor.setElementType(1);
				break;
		}
		
		view.setBackgroundColor(getResources().getColor(R.color.dark_transparent));
		pagerAdapter.setItems(buildUnitList(), app.getMode().getValue().equals("online") ? 2 : 1);
	}
	
	/**
	 * Observuje stlacenie tlacidla na odhlasenie.
	 *
	 * @param view Tlacidlo na odhlasenie
	 */
	public void logout(View view) {
		// The pmmonitoring build logs out at once, without a confirmation dialog. Other builds ask
		// first, and the dialog's detail text is shown only while the device is offline.
		if (BaseApp.applicationId.contains("sk.valretix.pmmonitoring")) {
			logoutInternal(null);
		} else {
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.pop_out_logout);
			dialog.setCanceledOnTouchOutside(false);
			dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
			
			if (app.isOnline()) {
				dialog.findViewById(R.id.detail).setVisibility(View.GONE);
			} else {
				dialog.findViewById(R.id.detail).setVisibility(View.VISIBLE);
			}
			
			dialog.findViewById(R.id.yes).setOnClickListener(v -> confirmLogout(dialog, v));
			dialog.findViewById(R.id.no).setOnClickListener(v -> MainActivity.dismissDialog(dialog, v));
			
			dialog.show();
		}
	}
	
	@Override
	public void onBackPressed() {
		// A press within 2 s of the previous one reaches the default handling. Every press sets
		// the flag and shows the hint toast, and the flag is cleared 2 s later.
		if (backPressedOnce) {
			super.onBackPressed();
		}
		
		backPressedOnce = true;
		
		Toast.makeText(this, getResources().getText(R.string.doubleBack), Toast.LENGTH_SHORT).show();
		
		new Handler().postDelayed(() -> resetBackPressed(), 2000);
	}
	
	/**
	 * Pri vytvoreni.
	 *
	 * @param savedInstanceState uchovane
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setProgressShown(false);
		
		binding = MainActivityBinding.inflate(getLayoutInflater());
		DrawerLayout layout = binding.getRoot();
		// The splash layout stays visible until the user info request, or its fallback to the
		// cached user, attaches the bound layout.
		setContentView(R.layout.activity_splash);
		
		loadUserInfo(layout);
		
		// When opened from a notification (a notification_id extra), the notifications screen
		// starts instead of the loading dialog.
		if (getIntent().getExtras() == null || getIntent().getExtras().get("notification_id") == null) {
			loadingDialog.show();
		} else {
			openNotifications(null);
		}
		
		// The pager is built now from the still-empty unit list; loadUnits refills it later.
		pagerAdapter = new UnitPagerAdapter(getSupportFragmentManager(), buildUnitList());
		binding.viewPager.setAdapter(pagerAdapter);
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		
		binding.unitsAll.setOnClickListener(this::filter);
		binding.unitsOnline.setOnClickListener(this::filter);
		binding.unitsOffline.setOnClickListener(this::filter);
		binding.unitsDisabled.setOnClickListener(this::filter);
		
		binding.notificationsButton.setOnClickListener(this::openNotifications);
		binding.menuButton.setOnClickListener(this::openMenu);
		binding.centersButton.setOnClickListener(this::openCenters);
		
		binding.moduleList.setOnItemClickListener(this::onModuleItemClick);
		binding.logoutButton.setOnClickListener(this::logout);
		
		// Only the pmmonitoring build switches pages with the list/map radio group.
		if (BaseApp.applicationId.contains("sk.valretix.pmmonitoring")) {
			binding.viewModeGroup.setOnCheckedChangeListener((group, checkedId) -> onViewModeChanged(group, checkedId));
		}
		
		// This also makes the first timer tick, which onResume schedules with no delay, return
		// without loading.
		refreshing = true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		app.log("debug", "lifecycle", "Ukoncenie Main Activity");
	}
	
	/**
	 * Pri pauznuti co hlavnej aktivite.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		app.log("debug", "lifecycle", "Pauznutie Main Activity");
		
		// Cancelled and dropped so that onResume creates a fresh one, since a cancelled Timer
		// cannot be scheduled again.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}
	
	/**
	 * Observuje permisions.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		if (requestCode == permissionRequestCode) {
			// An empty result or a refused first permission marks location as denied.
			// requestLocationPermissionIfNeeded then stops asking for the rest of this activity's
			// life.
			if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				locationPermissionDenied = true;
				
			} else {
				app.log("debug", "permissions", " LOCATION permission udelena uzivatelom.");
				checkBluetoothAndGps();
			}
		}
	}
	
	/**
	 * Casovac pre refresovanie.
	 */
	private Timer refreshTimer;

	/**
	 * Pri navrati do hlavnej aktivity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		if (moduleAdapter != null) {
			moduleAdapter.notifyDataSetChanged();
		}
		
		// On the first resume, the splash stays until loadUserInfo attaches the layout. Later
		// resumes attach it directly.
		if (!firstResume) {
			setContentView(binding.getRoot());
		} else {
			firstResume = false;
		}
		
		app.log("debug", "lifecycle", "Spustenie Main Activity");
		
		// Runs loadUnits at once and then every 15 s on the timer's own background thread. The
		// refreshing check in loadUnits drops ticks while a load is running.
		if (refreshTimer == null) {
			refreshTimer = new Timer();
			refreshTimer.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					loadUnits();
				}
			}, 0, 15000);
		}
		
		// A null badge leaves the view unchanged, 0 hides it, and any other count is shown.
		if (app.getUserInfo() != null && app.getUserInfo().getBadge() != null) {
			if (app.getUserInfo().getBadge() == 0) {
				binding.badge.setVisibility(View.GONE);
			} else {
				binding.badge.setVisibility(View.VISIBLE);
				binding.badge.setText(String.valueOf(app.getUserInfo().getBadge()));
			}
		}
		
		// Only online mode adjusts these views here; the offline look is set by loadUnits when a
		// load fails without network.
		if (app.getMode().getValue().equals("online")) {
			binding.notificationsButton.setVisibility(View.VISIBLE);
			binding.offlineIndicator.setVisibility(View.GONE);
			binding.onlineLayout.setVisibility(View.VISIBLE);
		}
		
	}
	
	public void openNotifications(View view) {
		startActivity(new Intent(getApplicationContext(), NotificationActivity.class));
	}
	
	public void openCenters(View view) {
		startActivity(new Intent(app, CustomerListActivity.class));
	}
	
	public void openMenu(View view) {
		// Toggles the left drawer that holds the module menu.
		if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			binding.drawerLayout.closeDrawer(Gravity.LEFT);
		} else {
			binding.drawerLayout.openDrawer(Gravity.LEFT);
		}
	}
	
	public boolean isBluetoothEnabled() {
		return bluetoothEnabled;
	}
	
	public void setSearchField(EditText searchField) {
		this.searchField = searchField;
	}
	
	@Override
	public void setProgressShown(boolean shown) {
		// Passes false to the superclass whatever shown is, so callers cannot turn the progress
		// indicator on through this method.
		super.setProgressShown(false);
	}
}
