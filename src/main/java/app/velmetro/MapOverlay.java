package app.velmetro;

/**
 * Overlay that VehicleMapFragment's zoom animation would redraw; nothing sets one yet.
 */
public interface MapOverlay {

    /** Redraws the overlay after the camera has moved. */
    void refresh();
}
