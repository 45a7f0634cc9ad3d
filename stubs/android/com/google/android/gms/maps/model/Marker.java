// Stand-in for a marker of the Google Maps renderer, which can't run here (see
// com.google.android.gms.maps.MapView): it keeps what its MarkerOptions and later calls set, and
// has its map view drawn again when that changes. There are no info windows, so none is ever shown.
// Only the members the app and android-maps-utils call, and getIcon for drawing and tests.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

public final class Marker {

    private final List<Marker> markers;
    private final View view;

    private LatLng position;
    private BitmapDescriptor icon;
    private final float zIndex;
    private String title;
    private String snippet;
    private boolean visible;

    /** A marker on the map whose markers are in the given list and which is drawn into the given view. */
    public Marker(MarkerOptions options, List<Marker> markers, View view) {
        this.markers = markers;
        this.view = view;
        position = options.getPosition();
        icon = options.getIcon();
        zIndex = options.getZIndex();
        title = options.getTitle();
        snippet = options.getSnippet();
        visible = options.isVisible();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        view.invalidate();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        view.invalidate();
    }

    public float getZIndex() {
        return zIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        view.invalidate();
    }

    public boolean isInfoWindowShown() {
        return false;
    }

    public void showInfoWindow() {
    }

    public void remove() {
        markers.remove(this);
        view.invalidate();
    }
}
