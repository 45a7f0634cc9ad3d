package app.velmetro;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastMaker;

import com.google.android.gms.maps.model.LatLng;

import images.ImageLoader;

import app.databinding.FragmentMapUnitBinding;

import adapters.LineAdapter;

import common.ConnectionState;
import images.FunctionIconLoader;
import images.StateIconRenderer;

import network.ApiService;

import com.google.android.gms.maps.model.Marker;

import sk.valretix.pmmonitoring.R;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.UnitMapPresenter;
import sk.valretix.tssmonitoring.activities.UnitActivity;
import sk.valretix.tssmonitoring.model.Location;
import sk.valretix.tssmonitoring.model.Units.Action;
import sk.valretix.tssmonitoring.model.Units.Function;
import sk.valretix.tssmonitoring.model.Units.Indicator;
import sk.valretix.tssmonitoring.model.Units.OnlineIndex;
import sk.valretix.tssmonitoring.model.Units.State;
import sk.valretix.tssmonitoring.model.Units.Transition;
import sk.valretix.tssmonitoring.model.Units.Unit;
import sk.valretix.tssmonitoring.model.UserInfo.Permission;
import sk.valretix.tssmonitoring.utils.UartDeviceScanner;

public class VehicleMapFragment extends Hilt_VehicleMapFragment {

    /**
     * A function is kept by filterFunctions only if every action it uses appears here;
     * onFunctionClicked dispatches on these same three action types.
     */
    private static final List<String> supportedActions = new ArrayList<>(Arrays.asList("web_request", "command_try", "command_switch"));
    /**
     * Every channel a function uses must appear in this list, or filterFunctions drops the whole
     * function.
     */
    private static final List<String> supportedChannels = new ArrayList<>(Arrays.asList("bluetooth4_uart_sec0", "web"));

    private FragmentMapUnitBinding binding;

    private MapCamera mapCamera;
    private MapOverlay mapOverlay;

    private UnitActivity activity;

    /**
     * Both runnables are posted to this one Handler and reschedule themselves on it, so
     * removeCallbacks on it is what stops them.
     */
    private final Handler handler = new Handler();

    /**
     * While true, onAnimationUpdate ignores animator frames and leaves mapCamera and mapOverlay
     * untouched.
     */
    private boolean animationCancelled = false;
    /**
     * Set by toggleFollow; while true, each refreshUnitView appends the unit's new points to
     * followedCoordinates and draws them as a route.
     */
    private boolean following = false;

    private ValueAnimator zoomAnimator;
    /**
     * Grows with every refresh while following is on and is cleared only when toggleFollow
     * switches following off.
     */
    private List<Location> followedCoordinates = new ArrayList<>();

    @Inject SharedPreferences preferences;

    private List<Pair<Integer, Action>> pendingActions = new ArrayList<>();

    /**
     * Output of filterFunctions in the unit's own order; the slot index of every button is
     * computed by counting functions of one type in this list, so it must match what was painted.
     * It is reassigned in refreshFunctions and in the server response of loadFunctionState.
     */
    private List<Function> visibleFunctions;
    /**
     * Guards layoutFunctions so that sizing and guidelines are set only once per view.
     * refreshFunctions also reads it: before the first layout, action_result functions show their
     * default state, afterwards they show the state chosen by the Bluetooth connection.
     */
    private boolean functionsLaidOut = false;

    private UnitMapPresenter mapPresenter;

    private LineAdapter indicatorAdapter;

    /**
     * Seven indicator slots, parallel to indicatorValues; refreshUnitView fills slot i from
     * indicator i, so a unit may have at most seven indicators before get(i) runs past these
     * lists.
     */
    private List<ImageView> indicatorIcons;
    private List<TextView> indicatorValues;

    /**
     * Six single-button slots followed by the right and left sides of the double-status button;
     * all eight receive onFunctionClicked. Positions 0 to 5 line up with functionIcons and
     * functionTitles.
     */
    private List<ConstraintLayout> singleFunctionLayouts;
    private List<ImageView> functionIcons;
    private List<TextView> functionTitles;
    private List<ConstraintLayout> functionLayouts;
    /**
     * The double-status lists each describe the single double-status slot; the sides lists hold
     * the right side at position 0 and the left side at position 1.
     */
    private List<ConstraintLayout> functionDoubleCircles;
    private List<ConstraintLayout> functionDoubleSides;
    private List<TextView> functionDoubleSideTexts;
    private List<TextView> functionDoubleCircleTexts;
    private List<ImageView> functionDoubleCircleImages;

    /**
     * Kept from onCallRequested so that the dialog, which may appear only after the permission
     * result, still knows which number to dial.
     */
    private String phoneNumber;

    /**
     * Requested with request code 1, which onRequestPermissionsResult checks before opening the
     * call dialog.
     */
    private static final String[] callPermission = new String[]{
            Manifest.permission.CALL_PHONE
    };

    /**
     * Makes the geocoder-unavailable dialog appear at most once for this fragment instance, even
     * though every refresh geocodes again.
     */
    private boolean geocoderErrorShown;

    FunctionIconLoader functionIconLoader;

    StateIconRenderer stateIconRenderer;
    /**
     * Set whenever the camera starts moving and cleared when it becomes idle; while it is true
     * refreshUnitView does not move the camera to the route.
     */
    private boolean userMoved;

    @Inject ApiService apiService;

    @Inject BaseApp app;
    @Inject UartDeviceScanner uartScanner;

    /**
     * Each second, marks the unit as reachable when its Bluetooth device name has been discovered
     * and then tries to connect. bluetoothRunnable removes it once the scanner reaches READY or
     * CONNECTING, and onPause removes it as well.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The repeat is scheduled after the work, so one pass finishes before the next one is
            // queued.
            VehicleMapFragment.this.updateBluetoothState();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Each second, reads the scanner state and mirrors it in the no-Bluetooth label and the header
     * icon. It is posted by onResume only when the unit has a Bluetooth channel and keeps
     * rescheduling itself until onPause removes it.
     */
    private final Runnable bluetoothRunnable = new Runnable() {
        @Override
        public void run() {
            switch (uartScanner.getState()) {
                case READY:
                    binding.noBtLabel.setVisibility(View.GONE);
                    // Writes a status entry for the Bluetooth channel to the app log on every tick
                    // spent in this state.
                    app.log("channel", "bluetooth4_uart_sec0", "Pripojene");
                    activity.getHeaderImage().setImageResource(R.drawable.icon_bluetooth_3);
                    activity.getHeaderImage().setVisibility(View.VISIBLE);
                    // A ready link makes applyResolvedState paint the states stored by the
                    // scanner, so the buttons are repainted here.
                    refreshFunctions();
                    // Connection is established, so the once-per-second connect attempts stop.
                    handler.removeCallbacks(refreshRunnable);
                    break;

                case SCANNING:
                    binding.noBtLabel.setVisibility(View.VISIBLE);
                    app.log("channel", "bluetooth4_uart_sec0", "Scanovanie");
                    binding.noBtLabel.setText(getResources().getString(R.string.bt_scanning));
                    activity.getHeaderImage().setImageResource(R.drawable.icon_bluetooth_1);
                    activity.getHeaderImage().setVisibility(View.VISIBLE);
                    // Repainting here lets action_result buttons keep whatever applyResolvedState
                    // decides for a scanning link, which is to leave them unchanged.
                    refreshFunctions();
                    break;

                case DISCONNECTED:
                    binding.noBtLabel.setVisibility(View.VISIBLE);
                    binding.noBtLabel.setText(getResources().getString(R.string.bt_not_connected));
                    app.log("channel", "bluetooth4_uart_sec0", "Odpojene");
                    activity.getHeaderImage().setImageResource(R.drawable.icon_bluetooth_1);
                    activity.getHeaderImage().setVisibility(View.VISIBLE);
                    // A disconnected link makes action_result buttons fall back to their default
                    // state through applyResolvedState.
                    refreshFunctions();
                    break;

                case CONNECTING:
                    binding.noBtLabel.setVisibility(View.VISIBLE);
                    app.log("channel", "bluetooth4_uart_sec0", "Pripajanie");
                    activity.getHeaderImage().setImageResource(R.drawable.icon_bluetooth_2);
                    activity.getHeaderImage().setVisibility(View.VISIBLE);
                    binding.noBtLabel.setText(getResources().getString(R.string.bt_connecting));
                    // A connection attempt is in progress, so the retry loop stops; functions are
                    // not repainted in this state.
                    handler.removeCallbacks(refreshRunnable);
                    break;
            }
            // Rescheduled in every state, including states not listed in the switch.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * followEnabled keeps the camera on the unit. followPending marks a camera move started by
     * this code, so that onCameraMoveStarted does not treat it as the user panning away.
     */
    private boolean followEnabled = true;
    /**
     * Consumed by onCameraMoveStarted on the next camera move, so it must be set immediately
     * before the code moves the camera.
     */
    private boolean followPending = false;
    /**
     * The first refresh that has a location zooms to level 14 instead of moving to the route;
     * after that it is false for the rest of the fragment's life.
     */
    private boolean initialZoom = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a UnitActivity; any other host makes onCreate throw
        // ClassCastException.
        activity = (UnitActivity) getActivity();
        // Created once per fragment and attached to listView again in each onCreateView.
        indicatorAdapter = new LineAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMapUnitBinding.inflate(inflater, container, false);

        // Hides the today-drives group when the user lacks the TODAY permission; with no user info
        // or no permission list it stays visible.
        if (app.getUserInfo() != null && app.getUserInfo().getPermissions() != null) {
            if (!app.getUserInfo().getPermissions().contains(Permission.TODAY))
                binding.todayDrives.setVisibility(View.GONE);
        }

        ConstraintLayout rootLayout = binding.getRootLayout();
        binding.listView.setAdapter(indicatorAdapter);

        // The map view needs each fragment lifecycle call forwarded to it; onResume, onPause,
        // onDestroyView and onLowMemory forward the rest.
        binding.mapBinding.getRoot().onCreate(savedInstanceState);

        // The presenter receives setupMapListeners as its callback and is passed to getMapAsync;
        // until the map is ready, getMap() returns null and refreshUnitView returns early.
        mapPresenter = new UnitMapPresenter(app, preferences, this::setupMapListeners, false);
        binding.mapBinding.getRoot().getMapAsync(mapPresenter);

        // A one-second animator from 0 to 1 whose frames go to onAnimationUpdate.
        zoomAnimator = ValueAnimator.ofFloat(0f, 1f);
        zoomAnimator.setDuration(1000);
        zoomAnimator.addUpdateListener(this::onAnimationUpdate);


        if (activity.getUnit().getChannels() != null) activity.getUnit().getChannels().getBluetooth4Uart();

        // Position i in indicatorIcons and indicatorValues belongs to the same indicator, so both
        // lists must keep the same order and length.
        indicatorIcons = Arrays.asList(
                binding.icon1,
                binding.icon2,
                binding.icon3,
                binding.icon4,
                binding.icon5,
                binding.icon6,
                binding.icon7
        );

        indicatorValues = Arrays.asList(
                binding.value1,
                binding.value2,
                binding.value3,
                binding.value4,
                binding.value5,
                binding.value6,
                binding.value7
        );

        // The two double-status sides are included so the click loop below gives them the same
        // onFunctionClicked listener as the single slots.
        singleFunctionLayouts = Arrays.asList(
                binding.function1,
                binding.function2,
                binding.function3,
                binding.function4,
                binding.function5,
                binding.function6,
                binding.functionDoubleRight1,
                binding.functionDoubleLeft1
        );

        functionIcons = Arrays.asList(
                binding.function1Icon,
                binding.function2Icon,
                binding.function3Icon,
                binding.function4Icon,
                binding.function5Icon,
                binding.function6Icon
        );

        functionTitles = Arrays.asList(
                binding.function1Text,
                binding.function2Text,
                binding.function3Text,
                binding.function4Text,
                binding.function5Text,
                binding.function6Text
        );

        // One double-status slot exists, so these lists have one entry and the index computed in
        // applyDoubleStatusState must come out as 0.
        functionDoubleCircles = Collections.singletonList(binding.functionDoubleCircle1);
        functionLayouts = Collections.singletonList(binding.functionDoubleLayout1);
        functionDoubleSides = Arrays.asList(
                binding.functionDoubleRight1,
                binding.functionDoubleLeft1
        );

        functionDoubleSideTexts = Arrays.asList(
                binding.functionDoubleRightText1,
                binding.functionDoubleLeftText1
        );

        functionDoubleCircleTexts = Collections.singletonList(binding.functionDoubleCircleText1);
        functionDoubleCircleImages = Collections.singletonList(binding.functionDoubleCircleImage1);

        binding.addressMore.setOnClickListener(this::showAddressMenu);
        binding.mapShowOnlineDriveButton.setOnClickListener(this::toggleFollow);
        binding.trafficMap.setOnClickListener(this::onTrafficClick);

        binding.mapSettingsButton.setOnClickListener(this::onRecenterClick);
        binding.defaultMap.setOnClickListener(this::onDefaultMapClick);
        binding.terrainMap.setOnClickListener(this::onTerrainMapClick);
        binding.satelliteMap.setOnClickListener(this::onSatelliteMapClick);

        binding.todayDrivesButton.setOnClickListener(this::openHistory);
        binding.mapFollowButton.setOnClickListener(this::toggleFollowCamera);

        for (ConstraintLayout singleFunctionLayout : singleFunctionLayouts) {
            singleFunctionLayout.setOnClickListener(this::onFunctionClicked);
        }

        // Reset for each new view so that the next refreshFunctions sizes and positions the panel
        // again.
        functionsLaidOut = false;

        functionIconLoader = new FunctionIconLoader();
        // Loaded drawables arrive in onIconLoaded with a slot index and are placed into
        // functionDoubleCircleImages; the state renderer shares this loader.
        functionIconLoader.setOnIconLoadedListener(this::onIconLoaded);

        stateIconRenderer = new StateIconRenderer(functionIconLoader, activity);
        return rootLayout;
    }


    @Override
    public void onResume() {
        super.onResume();
        binding.mapBinding.getRoot().onResume();
        // The Bluetooth status loop runs only for units that have a Bluetooth channel.
        if (activity.getUnit().getChannels() != null && activity.getUnit().getChannels().getBluetooth4Uart() != null)
            handler.post(bluetoothRunnable);

        // The connect loop starts only while the link is down or scanning; it is not gated on the
        // channel, and updateBluetoothState does nothing but the connect attempt when no channel
        // is present.
        if (uartScanner.getState().equals(ConnectionState.DISCONNECTED) || uartScanner.getState().equals(ConnectionState.SCANNING))
            handler.post(refreshRunnable);

        app.log("debug", "lifecycle", "Spustenie Fragmentu Mapa Vozidla");
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapBinding.getRoot().onPause();
        // Both loops are removed on pause so no callback touches the views while the fragment is
        // not visible.
        if (activity.getUnit().getChannels() != null && activity.getUnit().getChannels().getBluetooth4Uart() != null)
            handler.removeCallbacks(bluetoothRunnable);

        app.log("debug", "lifecycle", "Pauznutie Fragmentu Mapa Vozidla");
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the map view's lifecycle together with the fragment view.
        binding.mapBinding.getRoot().onDestroy();

        app.log("debug", "lifecycle", "Ukoncenie Fragmentu Mapa Vozidla");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapBinding.getRoot().onLowMemory();
    }



    /**
     * Rebuilds the whole screen from activity.getUnit(). It returns early while the map is not
     * ready, the unit is null or the fragment is detached, so calls that arrive too early simply
     * wait for setupMapListeners to call it again.
     */
    public void refreshUnitView() {
        Unit unit = activity.getUnit();
        Resources res = activity.getResources();

        if (mapPresenter.getMap() == null || unit == null || !isAdded()) return;

        // Clearing removes the previous marker and route, so every refresh redraws both from
        // scratch.
        mapPresenter.getMap().clear();

        if (unit.getLocation() != null) {
            binding.noGpsLabel.setVisibility(View.GONE);

            int color;
            // Ignition element type selects the marker color and the online-drive button: 0 gives
            // pink and hides it, 1 gives light green and shows it, any other value gives black and
            // hides it.
            if (unit.getIgn().getElementType() == 0) {
                color = getResources().getColor(R.color.pink);
                binding.mapShowOnlineDriveButton.hide();
            } else if (unit.getIgn().getElementType() == 1) {
                color = getResources().getColor(R.color.green_light);
                binding.mapShowOnlineDriveButton.show();
            } else {
                color = getResources().getColor(R.color.black);
                binding.mapShowOnlineDriveButton.hide();
            }

            mapPresenter.drawUnitMarker(color, unit.getLocation(), unit.getVehicleRegistration());


            // The route keeps growing while following: two refreshes that each bring 3 coordinates
            // add 3 + 1 + 3 + 1 = 8 points, the extra point each time being the current location.
            if (following) {
                if (!unit.getCoordinates().isEmpty())
                    followedCoordinates.addAll(unit.getCoordinates());

                followedCoordinates.add(unit.getLocation());
                mapPresenter.drawRoute(followedCoordinates, color, true);
            }

            // Each camera move made here sets followPending first, so that onCameraMoveStarted does not
            // switch following off.
            if (initialZoom) {
                initialZoom = false;
                followPending = true;
                mapPresenter.zoomTo(14);
            } else if (followEnabled && !userMoved) {
                followPending = true;
                mapPresenter.moveToRoute();
            }
        } else {
            binding.noGpsLabel.setVisibility(View.VISIBLE);
        }

        // The indicator lines list is handed to the adapter on every refresh, with or without a
        // location.
        indicatorAdapter.setLines(unit.getLines());

        // Checked on every refresh, this mode test replaces the permission-based choice made in
        // onCreateView: any mode other than offline shows the today-drives group.
        if (app.getMode().getValue().equals("offline"))
            binding.todayDrives.setVisibility(View.GONE);
        else
            binding.todayDrives.setVisibility(View.VISIBLE);

        // One counter serves both loops: the first fills used slots, the second hides the rest.
        // With 3 indicators, slots 0 to 2 are filled and slots 3 to 6 are hidden.
        int i = 0;

        if (unit.getIndicators() != null && !unit.getIndicators().isEmpty()) {
            binding.divider2.setVisibility(View.VISIBLE);
            for (; i < unit.getIndicators().size(); i++) {
                indicatorIcons.get(i).setVisibility(View.VISIBLE);
                indicatorValues.get(i).setVisibility(View.VISIBLE);
                Indicator indicator = unit.getIndicators().get(i);
                // Glide loads the icon asynchronously into the slot, so the image may appear after
                // the text.
                com.bumptech.glide.Glide.with(requireContext())
                        .load(indicator.getIcon())
                        .into(indicatorIcons.get(i));
                indicatorValues.get(i).setText(indicator.getValue());
            }
        } else {
            binding.divider2.setVisibility(View.GONE);
        }

        for (; i < indicatorIcons.size(); i++) {
            indicatorIcons.get(i).setVisibility(View.GONE);
            indicatorValues.get(i).setVisibility(View.GONE);
        }


        // The address row appears only when there is both a location and a list of lines;
        // otherwise the whole group is hidden.
        if (unit.getLocation() != null && unit.getLines() != null) {
            // 17 sp is the size for coordinates and the no-address text; a geocoded address
            // switches to 15 sp below.
            binding.addressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            binding.addressGroup.setVisibility(View.VISIBLE);

            // Element type 0 looks up a street address; every other type shows the raw coordinates
            // instead.
            if (unit.getIgn().getElementType() == 0) {
                List<Address> addresses = null;
                try {
                    Geocoder gcd = new Geocoder(activity);
                    // Requests at most one address for the unit's position; an IOException leaves
                    // addresses null, which leads to the no-address text.
                    addresses = gcd.getFromLocation(unit.getLocation().getLatLng().latitude, unit.getLocation().getLatLng().longitude, 1);
                } catch (IOException ex) {
                    // The dialog is shown only for the unavailable-service message and only the
                    // first time; every IOException is still printed.
                    if (ex.getMessage().equals("Service not Available") && !geocoderErrorShown) {
                        geocoderErrorShown = true;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(res.getString(R.string.geocoder_error))
                                .setMessage(res.getString(R.string.geocoder_error_detail));
                        builder.setPositiveButton("OK", VehicleMapFragment::dismissDialog);

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                    ex.printStackTrace();
                }
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);

                    int offset = 0;
                    if (address.getMaxAddressLineIndex() > 1)
                        offset = 1;

                    StringBuilder outAddress = new StringBuilder();
                    if (address.getAddressLine(offset) != null)
                        outAddress.append(address.getAddressLine(offset));

                    if (address.getMaxAddressLineIndex() > 2)
                        offset++;

                    offset++;
                    if (address.getAddressLine(offset) != null) {
                        outAddress.append(", ");
                        outAddress.append(address.getAddressLine(offset));
                    }

                    binding.addressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    binding.addressText.setText(outAddress.toString());
                } else {
                    binding.addressText.setText(res.getString(R.string.no_address));

                }
            } else {
                // Locale.ENGLISH keeps a decimal point whatever the device language, for example
                // "48.148600, 17.107700".
                binding.addressText.setText(String.format(Locale.ENGLISH, "%.6f, %.6f", unit.getLocation().getLatLng().latitude, unit.getLocation().getLatLng().longitude));
            }
        } else {
            binding.addressGroup.setVisibility(View.GONE);
        }

        // The function panel is repainted as the last step of every unit refresh.
        refreshFunctions();
    }


    /**
     * Runs once per second from refreshRunnable. When the unit's configured device name is among
     * the scanner's discovered keys, the unit is marked as having Bluetooth and the name is stored
     * as its Bluetooth address, which connectBluetoothDevice then looks up in the same map.
     */
    private void updateBluetoothState() {
        Unit unit = activity.getUnit();

        if (unit.getChannels() != null && unit.getChannels().getBluetooth4Uart() != null) {
            String deviceName = unit.getChannels().getBluetooth4Uart().getDeviceName();
            if (uartScanner.getDiscoveredDevices().containsKey(deviceName)) {
                unit.setBluetooth(true);
                unit.setBluetoothAddress(deviceName);
            }
        }

        // Called on every tick, so a connect attempt is made each second while the loop runs and
        // the unit is marked.
        connectBluetoothDevice(activity.getUnit());
    }

    /**
     * Keeps a function only when every action it uses is supported, every channel it uses is
     * supported, and its supported modes include the current app mode. Order is kept, and a
     * function with empty action and channel lists passes both checks; for example, a web function
     * in a mode it lists survives, while one using any other channel is dropped.
     */
    private List<Function> filterFunctions(List<Function> functions) {
        List<Function> result = new ArrayList<>();
        for (Function function : functions) {
            boolean isValidFunction = true;

            for (String action : function.getUsedActions()) {
                if (!VehicleMapFragment.supportedActions.contains(action)) {
                    isValidFunction = false;
                    break;
                }
            }

            if (isValidFunction) {
                for (String action : function.getUsedChannels()) {
                    if (!VehicleMapFragment.supportedChannels.contains(action)) {
                        isValidFunction = false;
                        break;
                    }
                }
                if (function.getSupportedModes().contains(app.getMode().getValue()) && isValidFunction) {
                    result.add(function);
                }
            }
        }

        return result;
    }

    /**
     * Repaints the function panel from the unit's current functions. Each kept button function
     * gets a per-type counter in list order, and the apply methods turn that counter into a slot
     * index counted from the end of the group. The container is hidden when nothing is left after
     * filtering.
     */
    public void refreshFunctions() {
        Unit unit = activity.getUnit();
        for (Function f : unit.getFunctions())System.err.println("AAA " + f.getFunctionId());
        visibleFunctions = filterFunctions(unit.getFunctions());
        for (Function f : visibleFunctions)System.err.println("BBB " + f.getFunctionId());

        if (!visibleFunctions.isEmpty()) {
            int singleButtonCounter = 0;
            int doubleButtonCounter = 0;

            binding.functionsContainer.setVisibility(View.VISIBLE);

            for (Function sf : visibleFunctions) {
                // Only the single and double-status button types have slots; other types are
                // skipped without using a counter.
                if (!sf.getType().equals("button_single") && !sf.getType().equals("button_double_status"))
                    continue;

                State initial = null;
                // The resolver's id names the function's current state; initial stays null when no
                // state carries that id.
                for (State s : sf.getStates()) {
                    if (s.getId().equals(sf.getStateResolver().getId())) {
                        initial = s;
                        break;
                    }
                }

                switch (sf.getStateResolver().getType()) {
                    case "action_result":
                        // The types are already limited to the two button kinds above, so this
                        // branch is taken exactly when layoutFunctions has already run.
                        if (!((sf.getType().equals("button_single") || sf.getType().equals("button_double_status"))) || functionsLaidOut) {
                            if (sf.getType().equals("button_single")) {
                                applyResolvedState(sf, singleButtonCounter++);
                            } else if (sf.getType().equals("button_double_status")) {
                                applyResolvedState(sf, doubleButtonCounter++);
                            }
                        } else {
                            // Before the first layout there is no connection-based state to show,
                            // so the state whose id equals the resolver's default action is
                            // painted; the counter advances even when no such state exists,
                            // keeping later slots in place.
                            Optional<State> defualt = sf.getStates().stream().filter(s -> isDefaultState(sf, s)).findFirst();

                            if (sf.getType().equals("button_single")) {
                                if (defualt.isPresent())
                                    applyState(defualt.get(), singleButtonCounter, sf);
                                singleButtonCounter++;
                            } else {
                                if (defualt.isPresent())
                                    applyState(defualt.get(), doubleButtonCounter, sf);
                                doubleButtonCounter++;
                            }
                        }
                        break;

                    // Literal resolvers name their state directly, so the state from the resolver
                    // id is painted whatever the Bluetooth state.
                    case "literal":
                        if (sf.getType().equals("button_single")) {
                            singleFunctionLayouts.get(singleButtonCounter).setVisibility(View.VISIBLE);
                            if (initial != null)
                                applyState(initial, singleButtonCounter, sf);
                            singleButtonCounter++;
                        } else if (sf.getType().equals("button_double_status")) {
                            functionLayouts.get(doubleButtonCounter).setVisibility(View.VISIBLE);
                            if (initial != null)
                                applyState(initial, doubleButtonCounter, sf);
                            ++doubleButtonCounter;
                        }
                        break;
                }
            }
            // Runs after painting and does nothing after its first call for this view.
            layoutFunctions();
        } else {
            binding.functionsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Paints the state that the scanner recorded for this function id; with no recorded id, or an
     * id that matches none of the function's states, the slot keeps its current look.
     */
    public void applyStoredState(Function sf, int counter) {
        String stateId = uartScanner.getFunctionStates().get(sf.getFunctionId());

        if (stateId == null) return;

        State state = null;
        for (State s : sf.getStates()) {
            if (s.getId().equals(stateId)) {
                state = s;
                break;
            }
        }

        if (state != null) {
            // Only the first pair of double asterisks becomes bold markup: "Door **open**" becomes
            // "Door <b>open</b>", and a null title becomes empty text.
            String title = state.getTitle() == null ? "" : state.getTitle().replaceFirst("\\*\\*", "<b>").replaceFirst("\\*\\*", "</b>");
            applyFunctionState(title, state, counter, sf);
        }
    }

    /**
     * A ready link shows the state stored by the scanner, a disconnected link shows the default
     * state, and while scanning or connecting the slot is left as it was.
     */
    private void applyResolvedState(Function sf, int counter) {
        switch (uartScanner.getState()) {
            case READY:
                applyStoredState(sf, counter);
                break;

            case DISCONNECTED:
                applyDefaultState(sf, counter);
                break;

            case SCANNING:
            case CONNECTING:
            default: break;
        }
    }

    /**
     * Paints one state and records it as the function's actual state, passing the function to the
     * scanner's logger when one exists. Unlike applyFunctionState it also makes the single slot
     * visible.
     */
    private void applyState(State state, int counter, Function sf) {
        String title = state.getTitle() == null ? "" : state.getTitle().replaceFirst("\\*\\*", "<b>").replaceFirst("\\*\\*", "</b>");
        if (sf.getType().equals("button_single")) {
            // Slots are filled from the end of the group: with 3 single functions, counter 0 goes
            // to slot 2 and counter 2 to slot 0.
            int btnIndex = (int) visibleFunctions.stream().filter(VehicleMapFragment::isSingleButton).count() - counter - 1;

            functionTitles.get(btnIndex).setText(Html.fromHtml(title));
            ImageLoader.load(requireActivity(), Uri.parse(state.getIcon()), functionIcons.get(btnIndex));

            tintFunctionLayout(singleFunctionLayouts.get(btnIndex), state, btnIndex);
            singleFunctionLayouts.get(btnIndex).setVisibility(View.VISIBLE);
        } else if (sf.getType().equals("button_double_status")) {
            applyDoubleStatusState(counter, title, state, sf);
        }

        sf.setActualState(state);
        if (uartScanner.getLogger() != null) uartScanner.getLogger().updateFunction(sf);
    }

    /**
     * Later checks override earlier ones: active gives sky blue and otherwise gray_1, loading
     * forces gray_1, and disabled wins with gray_3. The progress bar is located by resource name
     * from the slot number, so slot 2 uses progressBar_3.
     */
    private void tintFunctionLayout(ConstraintLayout button, State state, int btnIndex) {
        if (state.getActive() == 1)
            button.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.sky_blue, null)));
        else
            button.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.gray_1, null)));

        if (state.getLoading() == 1) {
            button.setBackgroundTintList(ColorStateList.valueOf(
                    androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.gray_1, null)));
            String pbId = "progressBar_" + (btnIndex + 1);
            button.getViewById(getResources().getIdentifier(pbId, "id", app.getPackageName())).setVisibility(View.VISIBLE);
        } else {
            String pbId = "progressBar_" + (btnIndex + 1);
            button.getViewById(getResources().getIdentifier(pbId, "id", app.getPackageName())).setVisibility(View.GONE);
        }

        if (state.getDisabled() == 1) {
            button.setBackgroundTintList(ColorStateList.valueOf(
                    androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.gray_3, null)));
        }
    }

    /**
     * Paints both sides and the centre circle of the double-status slot. With one double-status
     * function and counter 0 the index is 0, so the right side is position 0 and the left side
     * position 1 in the side lists.
     */
    private void applyDoubleStatusState(int counter, String title, State state, Function sf) {
        int index = (int) visibleFunctions.stream().filter(VehicleMapFragment::isDoubleStatus).count() - counter - 1;

        functionDoubleSideTexts.get(index * 2 + index).setText(state.getAttributes().getTitleR());
        functionDoubleSideTexts.get(index * 2 + index + 1).setText(state.getAttributes().getTitleL());

        // Each side is sky blue when active and gray_1 otherwise; the disabled checks below
        // override either with the transparent color.
        if(state.getAttributes().getActiveR() == 1)
            functionDoubleSides.get(index * 2 + index).setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.sky_blue, null)));
        else
            functionDoubleSides.get(index * 2 + index).setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.gray_1, null)));

        if (state.getAttributes().getActiveL() == 1)
            functionDoubleSides.get(index * 2 + index + 1).setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.sky_blue, null)));
        else
            functionDoubleSides.get(index * 2 + index + 1).setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.gray_1, null)));

        if (state.getAttributes().getDisabledR() == 1)
            functionDoubleSides.get(index * 2 + index).setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.light_transparent, null)));

        if (state.getAttributes().getDisabledL() == 1)
            functionDoubleSides.get(index * 2 + index + 1).setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.light_transparent, null)));


        functionDoubleCircleTexts.get(index).setText(Html.fromHtml(title));

        String functionId = sf.getFunctionId();
        // An icon already loaded for this function id is shown at once, before the renderer
        // produces the colored version.
        Drawable placeholder = functionIconLoader.getIcons().get(functionId);
        if (placeholder != null) {
            functionDoubleCircleImages.get(index).setImageDrawable(placeholder);
        }

        // Color precedence is the state's own color, then sky blue for an active state, then
        // gray_1. The attribute is hex without a leading '#', so "FF8800" becomes "#FF8800", and
        // the icon, circle text and circle stroke all share it.
        if (state.getAttributes().getColor() != null) {
            stateIconRenderer.render(app, state.getIcon(), state.getAttributes().getColor(), sf, index);
            String color = "#" + state.getAttributes().getColor();
            functionDoubleCircleTexts.get(index).setTextColor(Color.parseColor(color));
            setLayoutStroke(functionDoubleCircles.get(index), color);
        } else if (state.getActive() == 1) {
            stateIconRenderer.render(app, state.getIcon(), colorHex(R.color.sky_blue), sf, index);
            functionDoubleCircleTexts.get(index).setTextColor(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.sky_blue, null));
            setLayoutStroke(functionDoubleCircles.get(index), "#" + colorHex(R.color.sky_blue));
        } else {
            stateIconRenderer.render(app, state.getIcon(), colorHex(R.color.gray_1), sf, index);
            functionDoubleCircleTexts.get(index).setTextColor(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.gray_1, null));
            setLayoutStroke(functionDoubleCircles.get(index), "#" + colorHex(R.color.gray_1));
        }

        // The error check and the loading check share one indicator view; it is hidden only when
        // neither is set.
        if (state.getAttributes().getError() == 1) {
            resizeProgressIcon();
            setErrorOverlay(false, binding.functionDoubleCircleIndicator1, state.getAttributes().getColor());
            binding.functionDoubleCircleIndicator1.setVisibility(View.VISIBLE);
        } else {
            binding.functionDoubleCircleIndicator1.setVisibility(View.GONE);
        }

        // Loading takes precedence: with error and loading both set, the indicator shows the
        // progress overlay; error alone shows the exclamation mark; with neither, it is hidden.
        if (state.getLoading() == 1) {
            resizeProgressIcon();
            setErrorOverlay(true, binding.functionDoubleCircleIndicator1, "#" + colorHex(R.color.sky_blue));
            binding.functionDoubleCircleIndicator1.setVisibility(View.VISIBLE);
        } else if (state.getAttributes().getError() != 1)
            binding.functionDoubleCircleIndicator1.setVisibility(View.GONE);

        functionLayouts.get(index).setVisibility(View.VISIBLE);
    }

    /**
     * Paints a state like applyState but does not record it on the function, does not notify the
     * logger and does not change slot visibility.
     */
    private void applyFunctionState(String title, State state, int counter, Function sf) {
        //SINGLE
        if (sf.getType().equals("button_single")) {
            // The same reversal as in applyState: with 4 single functions, counter 1 paints slot
            // 2.
            int index = (int) visibleFunctions.stream().filter(VehicleMapFragment::isSingleButtonFunction).count() - counter - 1;

            functionTitles.get(index).setText(Html.fromHtml(title));
            ImageLoader.load(requireActivity(), Uri.parse(state.getIcon()), functionIcons.get(index));

            tintFunctionLayout(singleFunctionLayouts.get(index), state, index);

            //DOUBLE
        } else if (sf.getType().equals("button_double_status")) {
            applyDoubleStatusState(counter, title, state, sf);
        }
    }

    private static boolean isSingleButtonFunction(Function function) {
        return function.getType().equals("button_single");
    }

    private static boolean isSingleButton(Function function) {
        return function.getType().equals("button_single");
    }

    private static boolean isDoubleStatus(Function function) {
        return function.getType().equals("button_double_status");
    }

    /**
     * A state is the default when its id equals the resolver's default action.
     */
    private static boolean isDefaultState(Function sf, State s) {
        return sf.getStateResolver().getDefaultAction().equals(s.getId());
    }

    /**
     * Only shape backgrounds accept a stroke; any other drawable is left unchanged. The width is 4
     * scaled pixels, so a scaled density of 2.75 gives 11 px, and the color string must already
     * start with '#'.
     */
    private void setLayoutStroke(ConstraintLayout layout, String color) {
        Drawable d = layout.getBackground();
        if (d instanceof GradientDrawable) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);
            int w = (int) (4 * metrics.scaledDensity);
            ((GradientDrawable) d).setStroke(w, Color.parseColor(color));
        }
    }

    /**
     * With on set, the overlay turns sky blue and shows its progress bar in place of the image,
     * ignoring the color argument. Otherwise it takes the given hex color without '#', or gray_1
     * when the color is null, and shows the exclamation icon with the progress bar hidden.
     */
    private void setErrorOverlay(boolean on, ConstraintLayout overlay, String color) {
        Drawable d = overlay.getBackground();
        if (on) {
            if (d instanceof GradientDrawable) {
                ((GradientDrawable) d).setColor(Color.parseColor("#" + colorHex(R.color.sky_blue)));
            }
            binding.progressBar7.setVisibility(View.VISIBLE);
            binding.functionDoubleCircleIndicatorImage1.setVisibility(View.GONE);

        } else {
            if (d instanceof GradientDrawable) {
                if (color != null)
                    ((GradientDrawable) d).setColor(Color.parseColor("#" + color));
                else
                    ((GradientDrawable) d).setColor(Color.parseColor("#" + colorHex(R.color.gray_1)));
            }
            binding.functionDoubleCircleIndicatorImage1.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.icon_exclamation_mark, null));
            binding.progressBar7.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the panel once per view: the double-status slot takes two rows when present, and
     * single buttons fill two per row rounded up. A double-status function with 3 single buttons
     * gives 2 + 2 = 4 rows and a height of 4 × 140 = 560 px.
     */
    private void layoutFunctions() {
        if (functionsLaidOut) return;

        functionsLaidOut = true;

        boolean hasDoubleStatus = visibleFunctions.stream()
                .anyMatch(VehicleMapFragment::hasDoubleStatus);
        int buttons = hasDoubleStatus ? 2 : 0;

        long singleButtonNumber = visibleFunctions.stream()
                .filter(VehicleMapFragment::isSingleButtonForCount)
                .count();

        int rows;
        if (singleButtonNumber % 2 == 0)
            rows = (int) (buttons + (singleButtonNumber / 2));
        else
            rows = (int) (buttons + (singleButtonNumber / 2) + 1);

        ViewGroup.LayoutParams layoutParams = binding.functionsContainer.getLayoutParams();
        layoutParams.height = rows * 140;

        List<Function> singleButtonFunctions = visibleFunctions.stream()
                .filter(VehicleMapFragment::isSingleButtonForList)
                .collect(Collectors.toList());

        // Guidelines, the odd last button, icon sizes and progress bars are all set from the same
        // visibleFunctions snapshot as the row count.
        setGuidelines(hasDoubleStatus, rows);
        positionLastLayout(singleButtonFunctions);
        resizeFunctionIcons();
        resizeProgressBars();
    }

    private static boolean isSingleButtonForList(Function function) {
        return function.getType().equals("button_single");
    }

    private static boolean isSingleButtonForCount(Function function) {
        return function.getType().equals("button_single");
    }

    private static boolean hasDoubleStatus(Function function) {
        return function.getType().equals("button_double_status");
    }

    /**
     * With an odd number of single buttons, the lone button in the last row is pinned to the
     * container's start edge: 5 pins function5, 3 pins function3, and any other odd count pins
     * function1. An even count changes nothing.
     */
    private void positionLastLayout(List<Function> singleFunctions) {
        int size = singleFunctions.size();

        if (size % 2 == 0)
            return;

        switch (size) {
            case 5:
                alignLayoutToStart(binding.function5);
                break;
            case 3:
                alignLayoutToStart(binding.function3);
                break;
            default:
                alignLayoutToStart(binding.function1);
                break;
        }
    }

    /**
     * Aligns the start of a layout to the start of the functions container.
     */
    private void alignLayoutToStart(ConstraintLayout layout) {
        androidx.constraintlayout.widget.ConstraintSet _privateTempConstraints = new androidx.constraintlayout.widget.ConstraintSet();

        ConstraintLayout parentLayout = binding.functionsContainer;
        // Cloning copies the container's current constraints, so applyTo changes only the one
        // connection added below.
        _privateTempConstraints.clone(parentLayout);
        // 6 is the start side of both views
        _privateTempConstraints.connect(layout.getId(), 6, binding.functionsContainer.getId(), 6);
        _privateTempConstraints.applyTo(parentLayout);
    }

    /**
     * Places three horizontal guidelines as fractions of the container height for the row count.
     * With a double-status slot, 5 rows give 0.8, 0.6 and 0.4, and 2 or fewer rows put all three
     * at 1. Without one, the third guideline sits at 0 and 3 rows give 0.666 and 0.333.
     */
    private void setGuidelines(boolean hasDoubleStatus, int rows) {
        if (hasDoubleStatus) {
            switch (rows) {
                case 5:
                    binding.horizontalGldFc1.setGuidelinePercent(0.8f);
                    binding.horizontalGldFc2.setGuidelinePercent(0.6f);
                    binding.horizontalGldFc3.setGuidelinePercent(0.4f);
                    break;
                case 4:
                    binding.horizontalGldFc1.setGuidelinePercent(0.75f);
                    binding.horizontalGldFc2.setGuidelinePercent(0.5f);
                    binding.horizontalGldFc3.setGuidelinePercent(0.5f);
                    break;
                case 3:
                    binding.horizontalGldFc1.setGuidelinePercent(0.666f);
                    binding.horizontalGldFc2.setGuidelinePercent(0.666f);
                    binding.horizontalGldFc3.setGuidelinePercent(0.666f);
                    break;
                default:
                    binding.horizontalGldFc1.setGuidelinePercent(1);
                    binding.horizontalGldFc2.setGuidelinePercent(1);
                    binding.horizontalGldFc3.setGuidelinePercent(1);
                    break;
            }
        } else {
            binding.horizontalGldFc3.setGuidelinePercent(0f);

            switch (rows) {
                case 3:
                    binding.horizontalGldFc1.setGuidelinePercent(0.666f);
                    binding.horizontalGldFc2.setGuidelinePercent(0.333f);
                    break;
                case 2:
                    binding.horizontalGldFc1.setGuidelinePercent(0.5f);
                    binding.horizontalGldFc2.setGuidelinePercent(0);
                    break;
                default:
                    binding.horizontalGldFc1.setGuidelinePercent(0);
                    binding.horizontalGldFc2.setGuidelinePercent(0);
                    break;
            }
        }
    }

    /**
     * Drops the alpha byte from the ARGB hex text: an opaque 0xFF2196F3 gives "ff2196f3" and then
     * "2196f3", which callers prefix with '#' where needed.
     */
    private String colorHex(int id) {
        return Integer.toHexString(androidx.core.content.ContextCompat.getColor(activity, id)).substring(2);
    }

    /**
     * The indicator is a square of the circle height divided by 3.5, so a 280 px circle gives 80
     * px; before the circle has been measured its height is 0 and so is the indicator.
     */
    private void resizeProgressIcon() {
        int textHeight = (int) (binding.functionDoubleCircle1.getHeight()/3.5);

        ViewGroup.LayoutParams progressParams = binding.functionDoubleCircleIndicator1.getLayoutParams();
        progressParams.height = textHeight;
        progressParams.width = textHeight;
    }
    /**
     * Fixed 63 px icons for all six single slots.
     */
    private void resizeFunctionIcons() {
        for (ImageView image : functionIcons) {
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.height = 63;
            params.width = 63;
        }
    }

    /**
     * Each of the first six slot layouts holds its own progress bar, numbered from 1, and each
     * gets the same 63 px size as the icons.
     */
    private void resizeProgressBars() {

        ViewGroup.LayoutParams params;

        params = singleFunctionLayouts.get(0).getViewById(R.id.progressBar_1).getLayoutParams();
        params.height = 63;
        params.width = 63;

        params = singleFunctionLayouts.get(1).getViewById(R.id.progressBar_2).getLayoutParams();
        params.height = 63;
        params.width = 63;

        params = singleFunctionLayouts.get(2).getViewById(R.id.progressBar_3).getLayoutParams();
        params.height = 63;
        params.width = 63;

        params = singleFunctionLayouts.get(3).getViewById(R.id.progressBar_4).getLayoutParams();
        params.height = 63;
        params.width = 63;

        params = singleFunctionLayouts.get(4).getViewById(R.id.progressBar_5).getLayoutParams();
        params.height = 63;
        params.width = 63;

        params = singleFunctionLayouts.get(5).getViewById(R.id.progressBar_6).getLayoutParams();
        params.height = 63;
        params.width = 63;
    }

    /**
     * Connects only when the unit is marked as having Bluetooth. The discovered-device key equal
     * to the unit's stored address is looked up, and its mapped value is used as the remote device
     * for the UART service, with the scanner passed in as the third argument.
     */
    private void connectBluetoothDevice(Unit unit) {
        if (unit != null && unit.getBluetooth() != null && unit.getBluetooth()) {
            Optional<String> device = this.uartScanner.getDiscoveredDevices().keySet().stream().filter(address -> VehicleMapFragment.matchesBluetoothAddress(unit, address)).findFirst();

            if (device.isPresent()) {
                String key = device.get();
                String deviceId = this.uartScanner.getDiscoveredDevices().get(key);

                uartScanner.getUartService().connectDevice(uartScanner.getBluetoothAdapter().getRemoteDevice(deviceId), 10, uartScanner);
            }
        }
    }

    private static boolean matchesBluetoothAddress(Unit unit, String address) {
        return address.equals(unit.getBluetoothAddress());
    }

    /**
     * Drives the map camera by the animator's fraction from 0 to 1 and refreshes the overlay on
     * each frame unless animationCancelled is set.
     */
    private void onAnimationUpdate(ValueAnimator animator) {
        Log.v("Anim", animator.getAnimatedValue() + "");
        if (!animationCancelled) {
            mapCamera.setProgress((float) animator.getAnimatedValue());
            mapOverlay.refresh();
        }
    }

    /**
     * Turning follow off only grays the button. Turning it on happens only when the presenter
     * manages to move to the route, and followPending is set so the move this triggers is not read
     * as a user pan; if moveToRoute returns false nothing changes.
     */
    public void toggleFollowCamera(View view) {
        if (followEnabled) {
            ViewCompat.setBackgroundTintList(binding.mapFollowButton, ColorStateList.valueOf(
                    getResources().getColor(R.color.gray)
            ));
            followEnabled = false;
        } else if (mapPresenter.moveToRoute()) {
            ViewCompat.setBackgroundTintList(binding.mapFollowButton, ColorStateList.valueOf(
                    getResources().getColor(R.color.gray_follow)
            ));
            followEnabled = true;
            followPending = true;
        }
    }

    // 0 = default, 1 = satellite, 2 = terrain
    protected void setMapType(int mapType) {
        // The buttons and labels are updated only when the presenter accepts the map type.
        if (mapPresenter.setMapType(mapType)) {
            switch (mapType) {
                case 0:
                    binding.defaultMap.setImageResource(R.drawable.map_default_selected);
                    binding.terrainMap.setImageResource(R.drawable.map_terrain);
                    binding.satelliteMap.setImageResource(R.drawable.map_satellite);

                    binding.defaultText.setTextColor(getResources().getColor(R.color.blue));
                    binding.terrainText.setTextColor(getResources().getColor(R.color.gray));
                    binding.satelliteText.setTextColor(getResources().getColor(R.color.gray));
                    break;

                case 1:
                    binding.defaultMap.setImageResource(R.drawable.map_default);
                    binding.terrainMap.setImageResource(R.drawable.map_terrain);
                    binding.satelliteMap.setImageResource(R.drawable.map_satellite_selected);

                    binding.defaultText.setTextColor(getResources().getColor(R.color.gray));
                    binding.terrainText.setTextColor(getResources().getColor(R.color.gray));
                    binding.satelliteText.setTextColor(getResources().getColor(R.color.blue));
                    break;

                case 2:
                    binding.defaultMap.setImageResource(R.drawable.map_default);
                    binding.terrainMap.setImageResource(R.drawable.map_terrain_selected);
                    binding.satelliteMap.setImageResource(R.drawable.map_satellite);

                    binding.defaultText.setTextColor(getResources().getColor(R.color.gray));
                    binding.terrainText.setTextColor(getResources().getColor(R.color.blue));
                    binding.satelliteText.setTextColor(getResources().getColor(R.color.gray));
                    break;
            }
        }
    }

    /**
     * Opens the address menu anchored to the tapped view; item choices go to onAddressMenuItem.
     */
    public void showAddressMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(activity, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.address_more, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(this::onAddressMenuItem);
        popupMenu.show();
    }

    /**
     * All three items use the unit's current location; the event is reported as handled for any
     * item. Navigation uses a navigation URI bound to the maps app package, the second item opens
     * a web navigation link, and the third copies the coordinates.
     */
    private boolean onAddressMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigate_google_maps:
                Uri naviUri = Uri.parse(String.format(
                        Locale.ENGLISH, "google.navigation:q=%f,%f",
                        activity.getUnit().getLocation().getLatLng().latitude,
                        activity.getUnit().getLocation().getLatLng().longitude
                ));
                Intent gMapsIntent = new Intent(Intent.ACTION_VIEW, naviUri);
                gMapsIntent.setPackage("com.google.android.apps.maps");
                startActivity(gMapsIntent);
                break;

            case R.id.navigate_waze:
                Uri wazeUri = Uri.parse(String.format(
                        Locale.ENGLISH, "https://waze.com/ul?ll=%f, %f&navigate=yes",
                        activity.getUnit().getLocation().getLatLng().latitude,
                        activity.getUnit().getLocation().getLatLng().longitude
                ));
                startActivity(new Intent(Intent.ACTION_VIEW, wazeUri));
                break;

            case R.id.copy_coordinates:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text has six decimals with a decimal point, for example "48.148600,
                // 17.107700".
                ClipData clip = ClipData.newPlainText("coordinates", String.format(
                        Locale.ENGLISH, "%f, %f",
                        activity.getUnit().getLocation().getLatLng().latitude,
                        activity.getUnit().getLocation().getLatLng().longitude
                ));
                clipboard.setPrimaryClip(clip);
                break;

        }
        return true;
    }

    /**
     * The activity's timers are stopped first in both directions. Switching off clears the
     * collected route and restarts polling with no delay; switching on asks the activity to load
     * the online drive, and refreshUnitView then grows the route on each refresh.
     */
    public void toggleFollow(View view) {
        activity.stopTimers();
        if (following) {
            ViewCompat.setBackgroundTintList(binding.mapShowOnlineDriveButton, ColorStateList.valueOf(
                    getResources().getColor(R.color.gray)
            ));
            following = false;
            followedCoordinates.clear();
            activity.startPolling(0L);
        } else {
            following = true;
            ViewCompat.setBackgroundTintList(binding.mapShowOnlineDriveButton, ColorStateList.valueOf(
                    getResources().getColor(R.color.gray_follow)
            ));
            activity.loadOnlineDrive();
        }
    }



    /**
     * Sets the current time as the history date, clears the current fragment and switches the
     * bottom navigation to the history tab.
     */
    public void openHistory(View view) {
        activity.setDateTime(ZonedDateTime.now());
        activity.setCurrentFragment(null);
        activity.getBottomNavigation().setSelectedItemId(R.id.action_history);
    }

    /**
     * Hides the three map buttons and shows the map-type chooser 100 ms later; a map click in
     * onMapClick reverses this.
     */
    public void onRecenterClick(View view) {
        binding.mapSettingsButton.hide();
        binding.mapFollowButton.hide();
        binding.mapShowOnlineDriveButton.hide();
        handler.postDelayed(this::showMapPanel, 100);
    }

    public void onTrafficClick(View view) {

        // toggleDetail reports the new traffic setting, and the button and label show it as
        // selected or not.
        if (mapPresenter.toggleDetail()) {
            binding.trafficMap.setImageResource(R.drawable.map_traffic_selected);
            binding.trafficText.setTextColor(getResources().getColor(R.color.blue));
        } else {
            binding.trafficMap.setImageResource(R.drawable.map_traffic);
            binding.trafficText.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    private void showMapPanel() {
        binding.mapTypeChooser.setVisibility(View.VISIBLE);
    }

    private void onDefaultMapClick(View view) {
        setMapType(0);
    }

    private void onTerrainMapClick(View view) {
        setMapType(2);
    }

    private void onSatelliteMapClick(View view) {
        setMapType(1);
    }

    /**
     * Called by the presenter once the map is ready, so getMap() is non-null here; the first
     * refreshUnitView that can draw anything runs from here.
     */
    public void setupMapListeners() {
        mapPresenter.getMap().setOnMapClickListener(this::onMapClick);
        mapPresenter.getMap().setOnCameraMoveStartedListener(this::onCameraMoveStarted);
        mapPresenter.getMap().setOnMarkerClickListener(VehicleMapFragment::onMarkerClick);
        mapPresenter.getMap().setOnCameraIdleListener(this::onMapIdle);

        refreshUnitView();
    }

    /**
     * The camera has settled, so the next refresh may follow the unit again if follow is on.
     */
    private void onMapIdle() {
        userMoved = false;
    }

    /**
     * Returning true marks the click as consumed, so the map does not center on the marker or open
     * its info window.
     */
    private static boolean onMarkerClick(Marker marker) {
        return true;
    }

    /**
     * Restores the buttons hidden by onRecenterClick; the online-drive button returns only for
     * ignition type 1, matching refreshUnitView.
     */
    private void onMapClick(LatLng point) {
        binding.mapTypeChooser.setVisibility(View.GONE);
        binding.mapSettingsButton.show();
        binding.mapFollowButton.show();
        if (activity.getUnit().getIgn().getElementType() == 1)
            binding.mapShowOnlineDriveButton.show();
    }

    /**
     * Any camera move not flagged by followPending turns follow off and grays its button; the flag
     * is consumed here either way. For example, a refresh sets it before zooming and follow stays
     * on, while a following drag by the user turns follow off.
     */
    private void onCameraMoveStarted(int reason) {
        if (!followPending) {
            followEnabled = false;
            ViewCompat.setBackgroundTintList(binding.mapFollowButton, ColorStateList.valueOf(
                    getResources().getColor(R.color.gray)
            ));
        }
        followPending = false;

        // Set for every move, including those made by the code, and cleared in onMapIdle.
        userMoved = true;
    }

    /**
     * Receives icons from functionIconLoader with the slot index they belong to.
     */
    private void onIconLoaded(Drawable icon, int index) {
        functionDoubleCircleImages.get(index).setImageDrawable(icon);
    }

    /**
     * Shows the call dialog directly when CALL_PHONE is already granted; otherwise it requests the
     * permission and onRequestPermissionsResult opens the dialog once it is granted.
     */
    public void onCallRequested(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        if (!app.hasPermissions(callPermission)) {
            requestPermissions(callPermission, 1);
        } else {
            showCallDialog();
        }
    }


    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Maps the tapped view to a group and a slot: single slots 0 to 5, or the double-status slot 0
     * for either side. Any other view id throws IllegalArgumentException.
     */
    private void onFunctionClicked(View view) {
        int btnIndentifier, areaBase;
        switch (view.getId()) {
            case R.id.function1:
                areaBase = 1;
                btnIndentifier = 0;
                break;
            case R.id.function2:
                areaBase = 1;
                btnIndentifier = 1;
                break;
            case R.id.function3:
                areaBase = 1;
                btnIndentifier = 2;
                break;
            case R.id.function4:
                areaBase = 1;
                btnIndentifier = 3;
                break;
            case R.id.function5:
                areaBase = 1;
                btnIndentifier = 4;
                break;
            case R.id.function6:
                areaBase = 1;
                btnIndentifier = 5;
                break;
            case R.id.function_double_left_1:
            case R.id.function_double_right_1:
                areaBase = 0;
                btnIndentifier = 0;
                break;
            default:
                throw new IllegalArgumentException();
        }

        Unit unit = activity.getUnit();

        List<Function> buttonList;
        if (areaBase == 1)
            buttonList = singleButtonFunctions();
        else
            buttonList = doubleStatusFunctions();

        // buttons are laid out in reverse order of the function list
        int index = buttonList.size() - btnIndentifier - 1;

        Function sf = buttonList.get(index);

        for (Map.Entry<String, String> e : uartScanner.getFunctionStates().entrySet()) {
            //NOP
        }

        // The current state is the one the scanner stored for this function; literal resolvers use
        // the resolver's id instead.
        String states = uartScanner.getFunctionStates().get(sf.getFunctionId());

        if (sf.getStateResolver().getType().equals("literal"))
            states = sf.getStateResolver().getId();

        // The first transition leaving the current state is taken; with no stored state no
        // transition matches.
        Transition transition = null;
        for (Transition t : sf.getTransitions())
            if (t.getFunctionStateIdFrom().equals(states)) {
                transition = t;
                break;
            }


        State nextState = null;
        for (State state : sf.getStates()) {
            if (transition != null && state.getId().equals(transition.getFunctionStateIdTo())) {
                nextState = state;
                break;
            }
        }

        // The target state is painted before anything is sent; passing index as the counter makes
        // applyState reverse it back to the tapped slot.
        if (nextState != null) {
            applyState(nextState, index, sf);
        }

        // With no matching transition nothing is sent, and the button keeps its look.
        if (transition == null) return;

        // Web actions go to the server; the two command types are sent through the scanner only
        // while the link is READY, and otherwise nothing is sent.
        switch (transition.getAction().getType()) {
            case "web_request":
                loadFunctionState(unit, sf, transition, index);
                break;

            case "command_try":
                if (uartScanner.getState() == ConnectionState.READY)
                    uartScanner.performAction(transition.getAction(), sf);
                break;

            case "command_switch":
                if (uartScanner.getState() == ConnectionState.READY)
                    uartScanner.sendFunctionValue(transition.getAction().getSwitchCmd(), sf);
                break;
        }
    }

    /**
     * Collects functions whose type contains the single-button text, keeping their order in
     * visibleFunctions, as the reversal in onFunctionClicked needs.
     */
    private List<Function> singleButtonFunctions() {
        List<Function> list = new ArrayList<>();
        for (Function sf : visibleFunctions) {
            if (sf.getType().contains("button_single")) {
                list.add(sf);
            }
        }
        return list;
    }

    private List<Function> doubleStatusFunctions() {
        List<Function> list = new ArrayList<>();
        for (Function sf : visibleFunctions) {
            if (sf.getType().contains("button_double_status")) {
                list.add(sf);
            }
        }
        return list;
    }

    /**
     * Sends the transition's target state to the server. On success, it rereads the visible
     * functions and updates the title and icon of the matching single-button slot, or the
     * double-status slot, from the function's resolved state.
     */
    private void loadFunctionState(Unit unit, Function function, Transition transition, int areaBaseIndex) {
        apiService

                .setFunctionState(unit.getId(), function.getFunctionId(), transition.getFunctionStateIdTo())
                .enqueue(new Callback<OnlineIndex>() {
                    @Override
                    public void onFailure(Call<OnlineIndex> call, Throwable throwable) {
                        // The failure is printed before the attachment check so it is recorded
                        // even after the fragment has left.
                        System.err.println("FAIL FUNCTIONS");
                        throwable.printStackTrace();
                        // Views and resources are used below, so nothing is repainted once the
                        // fragment is detached.
                        if (!isAdded()) return;
                        // The button shows again the state before the tap, which the resolver still names.
                        for (State state : function.getStates()) {
                            if (state.getId().equals(function.getStateResolver().getId())) applyState(state, areaBaseIndex, function);
                        }
                        // The message says no internet when the app is offline and names an
                        // unexpected error otherwise.
                        ToastMaker.error(activity, getResources().getString(app.isOnline() ? R.string.unexpected_error : R.string.no_internet), Toast.LENGTH_LONG, true).show();
                    }

                    @Override
                    public void onResponse(Call<OnlineIndex> call, Response<OnlineIndex> response) {
                        // Finds the same unit in the response, refreshes visibleFunctions from it,
                        // and repaints the tapped function from the state its resolver now names.
                        if (response.isSuccessful() && response.body() != null) {
                            List<Unit> units = response.body().getResponse().getData();
                            for (Unit newUnit : units) {
                                if (newUnit.equals(unit)) {
                                    visibleFunctions = filterFunctions(newUnit.getFunctions());

                                    for (Function f : newUnit.getFunctions()) {
                                        if (function.getFunctionId().equals(f.getFunctionId())) {
                                            State initial = null;

                                            for (State state : f.getStates()) {
                                                if (state.getId().equals(f.getStateResolver().getId())) {
                                                    initial = state;
                                                    break;
                                                }
                                            }

                                            if (initial != null) {
                                                String title = initial.getTitle().replaceFirst("\\*\\*", "<b>").replaceFirst("\\*\\*", "</b>");

                                                // Double-status functions are repainted through the
                                                // shared method with the same index the tap used.
                                                if (!isSingleButtonType(f)) {
                                                    applyDoubleStatusState(areaBaseIndex, title, initial, f);
                                                    continue;
                                                }
                                                // The same end-counted slot index as in applyState,
                                                // computed against the refreshed visibleFunctions.
                                                int index = (int) visibleFunctions.stream().filter(f2 -> isSingleButtonType(f2)).count() - areaBaseIndex - 1;
                                                functionTitles.get(index).setText(Html.fromHtml(title));
                                                ImageLoader.load(requireActivity(), Uri.parse(initial.getIcon()), functionIcons.get(index));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    private static boolean isSingleButtonType(Function f2) {
                        return f2.getType().equals("button_single");
                    }
                });
    }

    /**
     * Paints the state whose id equals the resolver's default action; nothing is painted when no
     * state matches.
     */
    private void applyDefaultState(Function sf, int counter) {
        String defaultStateId = sf.getStateResolver().getDefaultAction();
        State state = null;

        for (State f : sf.getStates()) {
            if (f.getId().equals(defaultStateId)) {
                state = f;
                break;
            }
        }

        if (state != null) {
            String title = state.getTitle() == null ? "" : state.getTitle().replaceFirst("\\*\\*", "<b>").replaceFirst("\\*\\*", "</b>");
            applyFunctionState(title, state, counter, sf);
        }
    }
    /**
     * Builds a title-less dialog with a transparent background showing the number on its call
     * button; touches outside do not close it, only its two buttons do.
     */
    private void showCallDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_out_call);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        Button callButton = (Button) dialog.findViewById(R.id.call);
        callButton.setText(getResources().getString(R.string.call_num, phoneNumber));
        dialog.findViewById(R.id.call).setOnClickListener((View v) -> {
            callNumber(dialog, v);
        });
        dialog.findViewById(R.id.cancel).setOnClickListener((View v) -> {
            dismissDialogView(dialog, v);
        });

        dialog.show();
    }

    /**
     * ACTION_CALL dials at once, which is why onCallRequested makes sure CALL_PHONE is granted
     * before this dialog can appear.
     */
    private void callNumber(Dialog dialog, View v) {
        dialog.dismiss();
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivityForResult(callIntent, 0);
    }

    private static void dismissDialogView(Dialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 with a granted first permission opens the dialog; a denial or empty
        // result does nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCallDialog();
        }
    }
}
