package app.velmetro;

/**
 * Camera that VehicleMapFragment's zoom animation would drive; nothing sets one yet.
 */
public interface MapCamera {

    /** Moves the camera to the animation's progress, from 0 to 1. */
    void setProgress(float progress);
}
