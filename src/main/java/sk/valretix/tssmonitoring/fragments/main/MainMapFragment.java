/*
 * Shows units on a map through UnitMapPresenter and lets the user switch map type, traffic detail
 * and follow mode. onCreate reads the units from the arguments. onCreateView measures the screen,
 * forwards the MapView lifecycle, builds the presenter with initMapListeners as its callback and
 * requests the map from it. setUnits stores the new list and redraws through refreshMarkers, which
 * clears the map, adds markers and, while following, zooms to fit them. The follow, currentZoomed
 * and count fields are shared by the camera listeners and the button handlers to tell zooms
 * started by code apart from user gestures.
 */
package sk.valretix.tssmonitoring.fragments.main;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import databinding.FragmentMapMainBinding;

import java.util.ArrayList;
import java.util.List;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.UnitMapPresenter;
import sk.valretix.tssmonitoring.activities.MainActivity;

public class MainMapFragment extends Hilt_MainMapFragment {

    private MainActivity activity;
    private FragmentMapMainBinding binding;
    private final Handler handler = new Handler();
    /**
     * While true, each refresh that places markers zooms to fit them; a user-started camera move
     * turns it off and grays the follow button.
     */
    private boolean follow = true;
    private DisplayMetrics metrics = new DisplayMetrics();
    private List<Object> units;
    private UnitMapPresenter mapHelper;
    private boolean isClusteringEnabled = true;
    /**
     * Captured once, in initMapListeners, and compared with the camera zoom on every move.
     */
    private float currentZoom;
    /**
     * Marker count returned by the presenter on the last refresh that had units; the follow button
     * re-enables following only while it is above zero.
     */
    private int count = 0;
    /**
     * Set just before a zoom started by code so the next camera-move-started callback keeps follow
     * on; that callback resets it to false, so only one move is exempt.
     */
    private boolean currentZoomed = false;
    SharedPreferences sharedPreferences;

    /**
     * Registered as the map click listener: a tap hides the map-type chooser and brings back the
     * settings and follow buttons, and the tapped position is not used.
     */
    private void onCameraMoveStarted(final LatLng cameraPos) {
        binding.mapTypeChooser.setVisibility(View.GONE);
        binding.mapSettingsButton.show();
        binding.mapFollowButton.show();
    }

    /**
     * The reason code is ignored, so any move counts as a user move unless currentZoomed is set.
     * For example, refreshMarkers sets the flag and zooms, this callback keeps follow and clears
     * the flag, and a later drag then turns follow off.
     */
    private void onCameraMoveStartedReason(final int reason) {
        if (!currentZoomed) {
            follow = false;
            ViewCompat.setBackgroundTintList(binding.mapFollowButton, ColorStateList.valueOf(getResources().getColor(R.color.gray)));
        }
        currentZoomed = false;
    }

    /**
     * Registered as the camera move listener, so it runs on every frame of a move. With a captured
     * zoom of 10, moving out to 8 sets currentZoomed, so the next move start does not cancel
     * follow.
     */
    private void onCameraIdle() {
        final CameraPosition newCameraPosition = mapHelper.getMap().getCameraPosition();
        currentZoomed = currentZoom > newCameraPosition.zoom;
    }

    private void refreshMarkers(final boolean reload) {
        // Skips the redraw until the map exists and isAdded() holds; units set earlier are drawn on the
        // next refresh.
        if (mapHelper.getMap() == null || !isAdded()) {
            return;
        }

        // The route, all overlays and, with clustering on, the cluster are reset first, so markers
        // from the previous list do not stay on the map.
        mapHelper.clearRoute();
        mapHelper.getMap().clear();

        if (isClusteringEnabled)
            mapHelper.refreshCluster();

        if (units != null && !units.isEmpty()) {
            binding.mapFollowButton.show();
            // With clustering on, units go through the presenter's cluster; otherwise they are
            // added as plain markers. Either way count holds the number the presenter reports.
            if (isClusteringEnabled)
                count = mapHelper.setUnits(units);
            else
                count = mapHelper.addUnitMarkers(units);

            // The padding is 20% of the screen width, truncated to an int: a 1080 px wide screen
            // gives 216 px.
            if (follow && count > 0) {
                currentZoomed = true;
                mapHelper.zoomToBounds((int) (metrics.widthPixels * 0.2));
            }
        } else {
            // With no units there is nothing to follow, so the follow button is hidden.
            binding.mapFollowButton.hide();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        binding.map.getRoot().onPause();
        ((BaseApp) activity.getApplicationContext()).log("debug", "lifecycle", "Pauznutie Fragmentu Mapa Vozidiel");
    }

    @Override
    public void onResume(){
        super.onResume();
        binding.map.getRoot().onResume();
        // Tells the host activity that the map tab is showing; UnitListFragment passes false for
        // the list.
        activity.updateMapTabs(true);
        ((BaseApp) activity.getApplicationContext()).log("debug", "lifecycle", "Spustenie Fragmentu Mapa Vozidiel");
    }

    public void onTrafficClicked(final View view) {
        if (mapHelper.toggleDetail()) {
            binding.trafficMap.setImageResource(R.drawable.map_traffic_selected);
            binding.trafficText.setTextColor(getResources().getColor(R.color.blue));
        } else {
            binding.trafficMap.setImageResource(R.drawable.map_traffic);
            binding.trafficText.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * Turning follow off always works, but turning it on needs markers from the last refresh: the
     * units are re-added to the cluster and the camera fits them, and currentZoomed stops that
     * zoom's own move from cancelling follow again.
     */
    public void onFollowClicked(final View view) {
        if (follow) {
            ViewCompat.setBackgroundTintList(binding.mapFollowButton, ColorStateList.valueOf(getResources().getColor(R.color.gray)));
            follow = false;
        } else if (count > 0) {
            mapHelper.addUnitsToCluster(units);
            mapHelper.zoomToBounds((int) (metrics.widthPixels * 0.2));
            ViewCompat.setBackgroundTintList(binding.mapFollowButton, ColorStateList.valueOf(getResources().getColor(R.color.gray_follow)));
            follow = true;
            currentZoomed = true;
        }
    }

    /**
     * Hides the settings and follow buttons and shows the map-type chooser 100 ms later; a map tap
     * hides the chooser again.
     */
    public void onRecenterClicked(final View view) {
        binding.mapSettingsButton.hide();
        binding.mapFollowButton.hide();
        handler.postDelayed(this::showProgress, 100);
    }
    private void showProgress() {
        binding.mapTypeChooser.setVisibility(View.VISIBLE);
    }


    private void onDefaultMapTypeClicked(final View view) {
        selectMapType(0);
    }

    private void onSatelliteClicked(final View view) {
        selectMapType(1);
    }

    private void onTerrainClicked(final View view) {
        selectMapType(2);
    }

    /**
     * this.units is set in onCreate and must be non-null here. Both branches store the new list; the
     * only difference is the reload flag, which refreshMarkers does not read.
     */
    public void setUnits(final List<Object> units) {
        if (this.units.equals(units)) {
            this.units = units;
            refreshMarkers(false);
        } else {
            this.units = units;
            refreshMarkers(true);
        }
    }

    // 0 = default, 1 = satellite, 2 = terrain
    protected void selectMapType(final int type) {
        // The icons change only when the presenter accepts the type; each case marks exactly one
        // icon and label as selected, in blue, and a type other than 0 to 2 leaves them as they
        // are.
        if (mapHelper.setMapType(type)) {
            switch (type) {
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
     * Handed to the presenter as a callback and needs its map to exist; the zoom read here becomes
     * the reference that onCameraIdle compares against.
     */
    protected void initMapListeners() {
        mapHelper.getMap().setOnMapClickListener(this::onCameraMoveStarted);
        mapHelper.getMap().setOnCameraMoveStartedListener(this::onCameraMoveStartedReason);
        currentZoom = mapHelper.getMap().getCameraPosition().zoom;
        mapHelper.getMap().setOnCameraMoveListener(this::onCameraIdle);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // MapView needs its lifecycle events forwarded by hand, so the fragment passes this one
        // on.
        binding.map.getRoot().onLowMemory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainActivity, otherwise this cast throws; the reference is used for
        // the presenter, the tabs and logging.
        this.activity = (MainActivity) getActivity();

        final Bundle intentExtras = getArguments();
        if (intentExtras != null) {
            // A Bundle without a units entry yields null here, not an empty list, and setUnits
            // then has nothing to compare against.
            this.units = (ArrayList) intentExtras.getSerializable("units");
        } else {
            // With no arguments the list starts empty, so setUnits can call equals on it and
            // refreshMarkers hides the follow button.
            this.units = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.binding = FragmentMapMainBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Screen metrics must be filled before any zoomToBounds call, which reads the width.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The map view is handed the saved state and its lifecycle calls are forwarded here (getMapAsync,
        // onPause, onResume, onLowMemory, onDestroy).
        binding.map.getRoot().onCreate(savedInstanceState);

        // sharedPreferences was injected in onAttach, which runs before this, and clustering stays
        // on because isClusteringEnabled is never reassigned in this class.
        this.mapHelper = new UnitMapPresenter(activity, sharedPreferences, this::initMapListeners, isClusteringEnabled);
        // The presenter itself is the OnMapReadyCallback, so the map arrives later and
        // refreshMarkers skips drawing until it does.
        binding.map.getRoot().getMapAsync(mapHelper);

        binding.trafficMap.setOnClickListener(this::onTrafficClicked);
        binding.mapSettingsButton.setOnClickListener(this::onRecenterClicked);
        binding.defaultMap.setOnClickListener(this::onDefaultMapTypeClicked);
        binding.terrainMap.setOnClickListener(this::onTerrainClicked);
        binding.satelliteMap.setOnClickListener(this::onSatelliteClicked);
        binding.mapFollowButton.setOnClickListener(this::onFollowClicked);

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed through the binding from the last onCreateView.
        binding.map.getRoot().onDestroy();
        ((BaseApp) activity.getApplicationContext()).log("debug", "lifecycle", "Ukoncenie Fragmentu Mapa Vozidiel");
    }

}
