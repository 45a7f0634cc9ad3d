// Stand-in for the Google Maps renderer's camera update, which can't run here (see MapView): a new
// target with or without a zoom, or bounds to fit with a padding, which the GoogleMap stand-in
// applies to its camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private static final float MIN_ZOOM = 2;
    private static final float MAX_ZOOM = 21;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    /** A NaN zoom keeps the camera's zoom; bounds, when given, stand for the target and zoom. */
    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update on a map of the given size in pixels, refused as the real map refuses it. */
    CameraPosition apply(CameraPosition camera, int width, int height, float density) {
        if (bounds == null) {
            return new CameraPosition(target, clamp(Float.isNaN(zoom) ? camera.zoom : zoom), camera.tilt, camera.bearing);
        }
        if (width == 0 || height == 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occured for the map view.");
        }
        if (width <= 2 * padding || height <= 2 * padding) {
            throw new IllegalStateException("View size is too small after padding is applied.");
        }
        double longitudes = bounds.northeast.longitude - bounds.southwest.longitude;
        double latitudes = bounds.northeast.latitude - bounds.southwest.latitude;
        double pixelsPerDegree = Math.min((width - 2 * padding) / (longitudes < 0 ? longitudes + 360 : longitudes),
                (height - 2 * padding) / latitudes);
        // The zoom is fit on equal degrees per pixel for both axes, unlike the real Mercator map,
        // where latitude spans stretch toward the poles.
        double fit = Math.log(pixelsPerDegree / Projection.pixelsPerDegree(0, density)) / Math.log(2);
        return new CameraPosition(bounds.getCenter(), clamp((float) fit), camera.tilt, camera.bearing);
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
