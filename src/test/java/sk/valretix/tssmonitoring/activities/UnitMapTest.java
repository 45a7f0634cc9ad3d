package sk.valretix.tssmonitoring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import di.ApiFactory;
import di.ApiServiceFactory;
import di.ApplicationModule;
import di.GsonFactory;
import di.NetworkModule;
import di.RepositoryFactory;
import di.RetrofitFactory;
import network.ApiService;
import network.LocalRepository;
import network.SettingsRepository;
import sk.valretix.tssmonitoring.BackendRule;
import sk.valretix.tssmonitoring.model.Units.Unit;
import sk.valretix.tssmonitoring.utils.UartService;

/** The unit screen puts the unit on its map through the project's UnitMapPresenter and the map stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UnitMapTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    private static MapView findMapView(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = findMapView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void unitScreenShowsTheUnitsMarker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UartService uart = Robolectric.buildService(UartService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UartService.class), uart.onBind(null));
        // The stored login, with which the app's client gets its own token.
        SharedPreferences prefs = app.getSharedPreferences(ApplicationModule.PREFERENCES, Context.MODE_PRIVATE);
        prefs.edit().putString("sk.valretix.tssmonitoring.username", "demo").putString("sk.valretix.tssmonitoring.password", "demo123").commit();
        NetworkModule module = new NetworkModule();
        Gson gson = GsonFactory.provide(module);
        ApiService login = ApiServiceFactory.provide(module, RetrofitFactory.provide(module), gson);
        ApiService api = RepositoryFactory.provide(module, ApiFactory.provide(module, new LocalRepository(prefs, login), new SettingsRepository(prefs)), gson);
        Unit unit = api.getOnlineIndex("lang=sk").execute().body().getResponse().getData().get(0);

        UnitActivity activity = Robolectric.buildActivity(UnitActivity.class, new Intent(app, UnitActivity.class).putExtra("unit", unit)).setup().get();
        MapView mapView = findMapView(activity.getWindow().getDecorView());
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        mapView.getMapAsync(map::set);
        StartTest.waitFor(() -> map.get() != null && !map.get().getMarkers().isEmpty());

        Marker marker = map.get().getMarkers().get(0);
        assertEquals(1, map.get().getMarkers().size());
        assertEquals(unit.getLocation().getLatLng(), marker.getPosition());
        assertNotNull(marker.getIcon().getBitmap());
        // The presenter zooms to the marker.
        assertEquals(unit.getLocation().getLatLng(), map.get().getCameraPosition().target);
        assertEquals(14f, map.get().getCameraPosition().zoom, 0f);
    }
}
