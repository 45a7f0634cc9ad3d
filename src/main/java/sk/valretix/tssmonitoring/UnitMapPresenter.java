/*
 * Drives a Google map that shows vehicle units, routes and stop markers. Construction reads the
 * saved map type and traffic flag and starts Maps SDK initialization. onMapReady then stores the
 * map, applies those settings, optionally builds a ClusterManager and notifies the
 * MapLoadedCallback, and every drawing, clustering and camera method needs that map to be set
 * first. Points from drawn routes and added units gather in routeBounds, which zoomToBounds turns
 * into a camera move and then empties. The marker last added by drawMarker is remembered so
 * moveToRoute and zoomTo can centre on it.
 */
package sk.valretix.tssmonitoring;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.List;

import callbacks.MapLoadedCallback;
import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.activities.UnitActivity;
import sk.valretix.tssmonitoring.model.Location;
import sk.valretix.tssmonitoring.model.Units.Unit;

public class UnitMapPresenter implements OnMapReadyCallback, OnMapsSdkInitializedCallback, ClusterManager.OnClusterClickListener<Unit>, ClusterManager.OnClusterItemClickListener<Unit> {

    /**
     * Created in onMapReady only when clustering is enabled; addUnitsToCluster, setUnits and
     * refreshCluster use it unchecked, so they need clustering on and the map ready.
     */
    private ClusterManager<Unit> clustering;
    private UnitClusterRenderer clusterRenderer;
    /**
     * Last marker added through drawMarker, or null after clearRoute; the target of moveToRoute
     * and zoomTo. The pause icon drawn by drawRoute is not stored here.
     */
    private Marker selectedRoute;

    /**
     * Collects the points zoomToBounds should fit: route points kept by drawRoute and unit
     * locations from addUnitsToCluster, setUnits and addUnitMarkers.
     */
    private LatLngBounds.Builder routeBounds = new LatLngBounds.Builder();

    /**
     * Set only after mapLoadedCallback has run, so zoomToBounds called from inside that callback
     * returns false.
     */
    private boolean mapReady = false;

    /**
     * Stored code 0, 1 or 2 as saved under mapTypeV2, not the GoogleMap constant; setMapType
     * translates it.
     */
    private int mapType;
    private boolean mapDetail;

    private BaseApp app;
    private SharedPreferences preferences;
    private Activity activity;
    /**
     * Filled only by the Activity constructor; the clustering algorithm receives its width and
     * height.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();

    private GoogleMap map;
    private MapLoadedCallback mapLoadedCallback;

    private boolean clusteringEnabled;


    /**
     * The application context must be a BaseApp or the cast throws. Also captures the screen size
     * and keeps the activity that onClusterItemClick needs.
     */
    public UnitMapPresenter(Activity activity, SharedPreferences prefs, MapLoadedCallback mapLoadedCallback, boolean clusteringEnabled) {
        this((BaseApp) activity.getApplicationContext(), prefs, mapLoadedCallback, clusteringEnabled);

        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.activity = activity;
    }

    /**
     * Loads saved map settings and requests the latest renderer; onMapsSdkInitialized is called
     * back with the renderer chosen. The map stays null until onMapReady runs.
     */
    public UnitMapPresenter(BaseApp app, SharedPreferences preferences, MapLoadedCallback mapLoadedCallback, boolean clusteringEnabled) {
        this.app = app;

        this.preferences = preferences;
        this.mapLoadedCallback = mapLoadedCallback;

        this.mapType = preferences.getInt("sk.valretix.tssmonitoring.mapTypeV2", 0);
        this.mapDetail = preferences.getBoolean("sk.valretix.tssmonitoring.mapDetail", false);

        MapsInitializer.initialize(app, MapsInitializer.Renderer.LATEST, this);
        MapsInitializer.initialize(app);

        this.clusteringEnabled = clusteringEnabled;
    }

    /**
     * Forgets the remembered marker without removing it from the map, so moveToRoute then returns
     * false.
     */
    public void clearRoute() {
        selectedRoute = null;
    }

    public void drawStopMarker(Integer color, Location loc, int layout, int drawable, int z) {
        drawMarker(color, loc, null, layout, drawable, z);
    }

    public void drawUnitMarker(Integer color, Location loc, String title) {
        drawMarker(color, loc, title, R.layout.map_unit_marker, R.drawable.icon_marker, 0);
    }


    public void drawTextMarker(Location loc, String title, int layout, int drawable, int z) {
        drawMarker(null, loc, title, layout, drawable, z);
    }


    /**
     * BaseApp renders the layout, drawable, title and colour into a bitmap; the wrappers pass null
     * for title or colour. Each call overwrites selectedRoute with the new marker.
     */
    public void drawMarker(Integer color, Location loc, String title, int layout, int drawable, int z) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(loc.getLatLng());
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(app.createMarkerBitmap(layout, drawable, title, color)));
        markerOptions.zIndex(z);

        selectedRoute = map.addMarker(markerOptions);

    }


    /**
     * The list must hold at least one location, since the first is read unconditionally. With
     * pause set, a pause icon marks the first point and the line is pink; otherwise color is
     * looked up as a colour resource id.
     */
    public void drawRoute(List<Location> locations, int color, boolean pause) {

        if (pause) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(locations.get(0).getLatLng());
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(app.createStopMarkerBitmap(R.layout.map_detail_stop_pause, R.drawable.icon_map_start, color)));

            map.addMarker(markerOptions);
        }

        List<LatLng> latLngList = new ArrayList<>();

        LatLng before = locations.get(0).getLatLng();
        latLngList.add(before);
        routeBounds.include(before);


        for (int i = 1; i < locations.size(); i++) {

            LatLng actual = locations.get(i).getLatLng();
            // Compared with the last kept point, not the preceding input, so a run of 1 m steps
            // still keeps a point about every 3 m.
            LatLng previous = latLngList.get(latLngList.size() - 1);

            // rough distance in metres to the last kept point; points closer than 2 m are skipped
            double distance = (Math.sqrt(Math.pow(actual.latitude - previous.latitude, 2) +
                    Math.pow(actual.longitude - previous.longitude, 2))) * 110000;

            // One degree counts as 110 km: a latitude change of 0.00001 gives 1.1 and is skipped,
            // 0.00003 gives 3.3 and is kept.
            if (distance > 2) {

                latLngList.add(actual);
                routeBounds.include(actual);
            }
        }

        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(5);
        polylineOptions.geodesic(true);


        if (pause)
            polylineOptions.color(app.getResources().getColor(R.color.pink));
        else
            polylineOptions.color(app.getResources().getColor(color));

        polylineOptions.addAll(latLngList);

        map.addPolyline(polylineOptions);

    }


    /**
     * Skips non-Unit objects and units without location, then reclusters once; existing items and
     * bounds are kept, unlike setUnits which restarts the bounds.
     */
    public void addUnitsToCluster(List<Object> data) {


        for (Object o : data) {

            if (!(o instanceof Unit))
                continue;

            Unit unit = (Unit) o;

            if (unit.getLocation() == null)
                continue;


            clustering.addItem(unit);
            routeBounds.include(unit.getLocation().getLatLng());

        }


        clustering.cluster();


    }


    /**
     * Removes all items and installs a fresh renderer so later units get newly built icons; the
     * renderer reads map and clustering, so onMapReady must have run.
     */
    public void refreshCluster(){

        clustering.clearItems();

        clusterRenderer = new UnitClusterRenderer();
        clustering.setRenderer(clusterRenderer);

    }

    /**
     * Restarts routeBounds and returns how many units were added; existing cluster items stay, as
     * only refreshCluster clears them.
     */
    public int setUnits(List<Object> data) {

        routeBounds = new LatLngBounds.Builder();

        int count = 0;

        for (Object o : data) {

            if (!(o instanceof Unit))
                continue;

            Unit unit = (Unit) o;

            if (unit.getLocation() == null)
                continue;

            count++;

            clustering.addItem(unit);
            routeBounds.include(unit.getLocation().getLatLng());
        }

        clustering.cluster();

        return count;

    }

    /**
     * Draws units as plain markers without clustering and returns the count; selectedRoute ends as
     * the last unit's marker.
     */
    public int addUnitMarkers(List<Object> data) {

        int count = 0;

        for (Object o : data) {

            if (!(o instanceof Unit))
                continue;

            Unit unit = (Unit) o;

            if (unit.getLocation() == null)
                continue;

            count++;

            int color;

            // Element type picks the tint: 0 pink, 1 light green, 2 or any other value black; the
            // renderer uses the same mapping.
            switch (unit.getIgn().getElementType()) {
                case 0:
                    color = app.getResources().getColor(R.color.pink);
                    break;
                case 1:
                    color = app.getResources().getColor(R.color.green_light);
                    break;
                default:
                case 2:
                    color = app.getResources().getColor(R.color.black);
                    break;
            }

            drawUnitMarker(color, unit.getLocation(), unit.getVehicleRegistration());


            routeBounds.include(unit.getLocation().getLatLng());

        }

        return count;
    }

    @Override
    public boolean onClusterItemClick(Unit o) {
        Intent intent = new Intent(activity.getApplicationContext(), UnitActivity.class);
        intent.putExtra("unit", o);


        activity.startActivity(intent);

        return true;

    }

    @Override
    public void onMapReady(GoogleMap map) {
        if (map != null) {

            this.map = map;

            // reset so that the stored map type is applied to the new map
            int savedMapType = mapType;
            mapType = -1;
            setMapType(savedMapType);
            this.map.setTrafficEnabled(mapDetail);

            if (clusteringEnabled) {
                clustering = new ClusterManager<>(app, map);

                // The view-based algorithm clusters using the screen size captured at
                // construction.
                clustering.setAlgorithm(new NonHierarchicalViewBasedAlgorithm<>(displayMetrics.widthPixels, displayMetrics.heightPixels));
                clustering.setOnClusterClickListener(this);
                clustering.setOnClusterItemClickListener(this);

                // Routing camera idle and marker clicks to the manager lets it recluster after
                // panning and dispatch the click listeners.
                map.setOnCameraIdleListener(clustering);
                map.setOnMarkerClickListener(clustering);
            }

            mapLoadedCallback.onMapLoaded();

            mapReady = true;
        }
    }

    @Override
    public boolean onClusterClick(Cluster<Unit> cluster) {

        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems()) {
            bounds.include(item.getPosition());
        }
        try {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        switch (renderer) {
            case LATEST:
                Log.d("Google Maps", "The latest version of the renderer is used.");
                break;


            case LEGACY:
                Log.d("Google Maps", "The legacy version of the renderer is used.");
                break;
        }
    }





    /**
     * Returns true only when the code differs from the current one. Codes 0, 1, 2 become normal,
     * hybrid and terrain; any other code is saved but leaves the map unchanged.
     */
    public boolean setMapType(int mapType) {


        if (this.mapType != mapType) {

            this.mapType = mapType;

            switch (mapType) {
                case 0:
                    map.setMapType(1); // normal
                    break;
                case 1:
                    map.setMapType(4); // hybrid
                    break;
                case 2:
                    map.setMapType(3); // terrain

                    break;
            }

            preferences.edit().putInt("sk.valretix.tssmonitoring.mapTypeV2", this.mapType).apply();

            return true;
        }

        return false;
    }

    /**
     * The map's own traffic flag decides the toggle; the mapDetail field is not updated.
     */
    public boolean toggleDetail() {

        if (map.isTrafficEnabled()) {
            map.setTrafficEnabled(false);
            preferences.edit().putBoolean("sk.valretix.tssmonitoring.mapDetail", false).apply();

            return false;
        } else {

            map.setTrafficEnabled(true);
            preferences.edit().putBoolean("sk.valretix.tssmonitoring.mapDetail", true).apply();

            return true;

        }
    }

    /**
     * Groups two or more units into a cluster and draws single units with the same bitmaps as
     * addUnitMarkers. Built from app, map and clustering, so it needs onMapReady with clustering
     * enabled.
     */
    private class UnitClusterRenderer extends DefaultClusterRenderer<Unit> {
        UnitClusterRenderer() {
            super(app, map, clustering);
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster cluster) {
            return cluster.getSize() > 1;

        }


        @Override
        protected void onBeforeClusterItemRendered(Unit item, MarkerOptions markerOptions) {
            markerOptions.icon(createMarkerOptions(item));
        }


        @Override
        protected void onClusterItemUpdated(Unit item, Marker markerOptions) {
            markerOptions.setIcon(createMarkerOptions(item));
        }


        private BitmapDescriptor createMarkerOptions(Unit unit) {
            int color;

            switch (unit.getIgn().getElementType()) {
                case 0:
                    color = app.getResources().getColor(R.color.pink);
                    break;
                case 1:
                    color = app.getResources().getColor(R.color.green_light);
                    break;
                default:
                case 2:
                    color = app.getResources().getColor(R.color.black);
                    break;
            }

            return BitmapDescriptorFactory.fromBitmap(app.createMarkerBitmap(R.layout.map_unit_marker,
                    R.drawable.icon_marker,
                    unit.getVehicleRegistration(),
                    color));
        }


    }

    public boolean moveToRoute() {
        if (selectedRoute != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(selectedRoute.getPosition()));

            return true;
        }

        return false;
    }

    /**
     * Unlike moveToRoute it has no null check, so a marker must have been drawn since the last
     * clearRoute.
     */
    public void zoomTo(float n) {

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedRoute.getPosition(), n));

    }

    /**
     * LatLngBounds.Builder.build throws IllegalStateException if no point was included since the
     * last reset. A fresh builder afterwards means later calls see only new points.
     */
    public boolean zoomToBounds(int padding) {

        if (!mapReady)
            return false;


        map.animateCamera(CameraUpdateFactory.newLatLngBounds(routeBounds.build(), padding));
        routeBounds = new LatLngBounds.Builder();

        return true;
    }

    public GoogleMap getMap(){
        return map;
    }




}
