package app.velmetro;

/**
 * Implemented by the component that Hilt_VehicleMapFragment casts to inject VehicleMapFragment.
 */
public interface VehicleMapFragment_GeneratedInjector {
    /**
     * Called once per instance, from inject() in Hilt_VehicleMapFragment.
     */
    void inject(VehicleMapFragment instance);
}
