package sk.valretix.tssmonitoring;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;

import c7.a_2;
import c7.c_2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import callbacks.MapConfig;
import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.activities.UnitActivity;
import sk.valretix.tssmonitoring.model.Location;
import sk.valretix.tssmonitoring.model.Units.Unit;

/**
 * Presents units, routes and markers on the map and keeps one bounds builder that zoomToBounds
 * consumes; most methods use map or clustering and so need the map callback to have arrived first.
 */
public class UnitMapPresenter implements w3.e_2, w3.f_2, c_2.c_3<Unit>, c_2.f_2<Unit> {

    private c_2<Unit> clustering;
    private UnitClusterRenderer clusterRenderer;
    private y3.e_2 selectedRoute;

    private LatLngBounds.Builder routeBounds = new LatLngBounds.Builder();

    private boolean mapReady = false;

    private int mapType;
    private boolean mapDetail;

    private BaseApp app;
    private SharedPreferences preferences;
    private Activity activity;
    private DisplayMetrics displayMetrics = new DisplayMetrics();

    private w3.c_2 map;
    private MapConfig config;

    private boolean clusteringEnabled;


    /**
     * Only this constructor records the activity and screen size; without it, clicking a unit and
     * the cluster algorithm's width and height have no activity or real metrics to use.
     */
    public UnitMapPresenter(Activity activity, SharedPreferences prefs, MapConfig config, boolean clusteringEnabled) {
        this((BaseApp) activity.getApplicationContext(), prefs, config, clusteringEnabled);

        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.activity = activity;
    }

    public UnitMapPresenter(BaseApp app, SharedPreferences preferences, MapConfig config, boolean clusteringEnabled) {
        this.app = app;

        this.preferences = preferences;
        this.config = config;

        // The stored map type is only remembered here; it reaches the map once the map callback
        // runs.
        this.mapType = preferences.getInt("sk.valretix.tssmonitoring.mapTypeV2", 0);
        this.mapDetail = preferences.getBoolean("sk.valretix.tssmonitoring.mapDetail", false);

        w3.d_2.b(app, w3.d_2.a_2.LATEST, this);
        w3.d_2.a(app);

        this.clusteringEnabled = clusteringEnabled;
    }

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


    public void drawMarker(Integer color, Location loc, String title, int layout, int drawable, int z) {
        y3.f_2 markerOptions = new y3.f_2();
        markerOptions.Q(loc.getLatLng());
        markerOptions.M(y3.b_2.a(app.createMarkerBitmap(layout, drawable, title, color)));
        markerOptions.T(z);

        // The last drawn marker becomes the target of moveToRoute and zoomTo, so draw the marker
        // to focus on last.
        selectedRoute = map.a(markerOptions);

    }


    /**
     * Requires at least one location, since the first point is read without a check. With pause
     * set, a start marker is put at the first point and the line is pink instead of color.
     */
    public void drawRoute(List<Location> locations, int color, boolean pause) {

        if (pause) {
            y3.f_2 markerOptions = new y3.f_2();
            markerOptions.Q(locations.get(0).getLatLng());
            markerOptions.M(y3.b_2.a(app.createStopMarkerBitmap(R.layout.map_detail_stop_pause, R.drawable.icon_map_start, color)));

            map.a(markerOptions);
        }

        List<LatLng> latLngList = new ArrayList<>();

        // The first point is always kept, so a route whose points all lie within 2 m still has one
        // vertex.
        LatLng before = locations.get(0).getLatLng();
        latLngList.add(before);
        routeBounds.include(before);


        for (int i = 1; i < locations.size(); i++) {

            LatLng actual = locations.get(i).getLatLng();
            LatLng previous = locations.get(i - 1).getLatLng();

            // rough distance in metres; points closer than 2 m are skipped
            double distance = (Math.sqrt(Math.pow(actual.m - previous.m, 2) +
                    Math.pow(actual.n - previous.n, 2))) * 110000;

            if (distance > 2) {

                latLngList.add(actual);
                routeBounds.include(actual);
            }
        }

        y3.i_2 polylineOptions = new y3.i_2();
        polylineOptions.Q(5);
        polylineOptions.p(true);


        if (pause)
            polylineOptions.k(app.getResources().getColor(R.color.pink));
        else
            polylineOptions.k(app.getResources().getColor(color));

        polylineOptions.g(latLngList);

        map.b(polylineOptions);

    }


    /**
     * Unlike setUnits, this keeps earlier bounds and the count of units; units without a location
     * are left out of both the cluster and the bounds.
     */
    public void addUnitsToCluster(List<Object> data) {


        for (Object o : data) {

            if (!(o instanceof Unit))
                continue;

            Unit unit = (Unit) o;

            if (unit.getLocation() == null)
                continue;


            clustering.d(unit);
            routeBounds.include(unit.getLocation().getLatLng());

        }


        // The clusterer is rebuilt once after all units are added rather than per unit.
        clustering.f();


    }


    /**
     * A fresh renderer is set so existing cluster icons are redrawn with current unit state.
     */
    public void refreshCluster(){

        clustering.e();

        clusterRenderer = new UnitClusterRenderer();
        clustering.o(clusterRenderer);

    }

    /**
     * Starts new bounds, so after this only the given units' positions drive zoomToBounds. Returns
     * how many units were placed.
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

            clustering.d(unit);
            routeBounds.include(unit.getLocation().getLatLng());
        }

        clustering.f();

        return count;

    }

    /**
     * Draws plain markers, bypassing clustering; usable when clustering is disabled and clustering
     * is null.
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

            // Colour follows ignition value: 0 pink, 1 light green, 2 and anything else black.
            switch (unit.getIgn().getValue()) {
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

    /**
     * Opens the unit detail screen; needs the activity constructor, since activity is null
     * otherwise.
     */
    @Override
    public boolean c(Unit o) {
        Intent intent = new Intent(activity.getApplicationContext(), UnitActivity.class);
        intent.putExtra("unit", o);


        activity.startActivity(intent);

        return true;

    }

    /**
     * Map ready callback. mapType is set to -1 so setMapType sees a change and applies the saved
     * type instead of returning early.
     */
    @Override
    public void a(w3.c_2 map) {
        if (map != null) {

            this.map = map;

            // reset so that the stored map type is applied to the new map
            int savedMapType = mapType;
            mapType = -1;
            setMapType(savedMapType);
            this.map.r(mapDetail);

            if (clusteringEnabled) {
                clustering = new c_2<>(app, map);

                // The cluster algorithm is sized to the screen taken in the activity constructor;
                // with the other constructor both values are zero.
                clustering.l(new d7.d_2<>(displayMetrics.widthPixels, displayMetrics.heightPixels));
                clustering.m(this);
                clustering.n(this);

                // The clusterer is registered for camera idle and marker clicks so it reclusters
                // on zoom and handles taps.
                map.j(clustering);
                map.p(clustering);
            }

            config.onMapLoaded();

            // Set only after setup, so zoomToBounds does nothing before the map and clustering
            // exist.
            mapReady = true;
        }
    }

    /**
     * Clicking a cluster zooms to fit its members with 100 px padding. Building or moving can
     * throw, for example before layout, so errors are only logged.
     */
    @Override
    public boolean b(a_2<Unit> cluster) {

        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (c7.b_2 item : cluster.a()) {
            bounds.include(item.getPosition());
        }
        try {
            map.c(w3.b_2.b(bounds.build(), 100));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    @Override
    public void d(w3.d_2.a_2 renderer) {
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
     * Returns false and persists nothing when the type is unchanged. Types outside 0 to 2 are
     * stored but do not change the map.
     */
    public boolean setMapType(int mapType) {


        if (this.mapType != mapType) {

            this.mapType = mapType;

            switch (mapType) {
                case 0:
                    map.i(1); // normal
                    break;
                case 1:
                    map.i(4); // hybrid
                    break;
                case 2:
                    map.i(3); // terrain

                    break;
            }

            preferences.edit().putInt("sk.valretix.tssmonitoring.mapTypeV2", this.mapType).apply();

            return true;
        }

        return false;
    }

    /**
     * Flips the map's detail flag, saves the new value and returns it.
     */
    public boolean toggleDetail() {

        if (map.g()) {
            map.r(false);
            preferences.edit().putBoolean("sk.valretix.tssmonitoring.mapDetail", false).apply();

            return false;
        } else {

            map.r(true);
            preferences.edit().putBoolean("sk.valretix.tssmonitoring.mapDetail", true).apply();

            return true;

        }
    }

    private class UnitClusterRenderer extends e7.b_2<Unit> {
        UnitClusterRenderer() {
            super(app, map, clustering);
        }

        /**
         * Single units are drawn as unit markers; only groups of two or more become a cluster
         * icon.
         */
        @Override
        protected boolean U(a_2 cluster) {
            return cluster.b() > 1;

        }


        @Override
        protected void N(Unit item, y3.f_2 markerOptions) {
            markerOptions.M(createMarkerOptions(item));
        }


        /**
         * Updates the icon of a marker already on the map when its unit is rerendered.
         */
        @Override
        protected void Q(Unit item, y3.e_2 markerOptions) {
            markerOptions.f(createMarkerOptions(item));
        }


        private y3.a_2 createMarkerOptions(Unit unit) {
            int color;

            switch (unit.getIgn().getValue()) {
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

            return y3.b_2.a(app.createMarkerBitmap(R.layout.map_unit_marker,
                    R.drawable.icon_marker,
                    unit.getVehicleRegistration(),
                    color));
        }


    }

    public boolean moveToRoute() {
        if (selectedRoute != null) {
            map.c(w3.b_2.a(selectedRoute.a()));

            return true;
        }

        return false;
    }

    /**
     * Needs a drawn marker first; selectedRoute is not checked here.
     */
    public void zoomTo(float n) {

        map.c(w3.b_2.c(selectedRoute.a(), n));

    }

    /**
     * Fits the camera to collected points and then clears them, so a second call without new
     * points has nothing to build from.
     */
    public boolean zoomToBounds(int padding) {

        if (!mapReady)
            return false;


        map.c(w3.b_2.b(routeBounds.build(), padding));
        routeBounds = new LatLngBounds.Builder();

        return true;
    }

    public w3.c_2 getMap(){
        return map;
    }




}
