/*
 * Wraps a layout whose root is itself a MapView. bind does no child lookup and only casts the
 * root, so getRoot and mapView return the same object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.MapView;

public final class MapContainerBinding {
  @NonNull
  private final MapView rootView;

  @NonNull
  public final MapView mapView;

  private MapContainerBinding(@NonNull MapView rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @NonNull
  public MapView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapContainerBinding bind(@NonNull View rootView) {
    // An explicit check that reports a null root as a NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws a ClassCastException here.
    MapView mapView = (MapView) rootView;

    return new MapContainerBinding((MapView) rootView, mapView);
  }
}
