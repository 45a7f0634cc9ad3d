/*
 * Wraps a layout consisting only of a MapView root. bind casts that root once and stores it twice,
 * so getRoot and mapView refer to the same object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.MapView;

public final class MapViewBinding {
  @NonNull
  private final MapView rootView;

  @NonNull
  public final MapView mapView;

  private MapViewBinding(@NonNull MapView rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @NonNull
  public MapView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MapView throws a ClassCastException.
    MapView mapView = (MapView) rootView;

    return new MapViewBinding((MapView) rootView, mapView);
  }
}
