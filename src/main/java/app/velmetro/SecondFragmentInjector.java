package app.velmetro;

/**
 * Implemented by the component that HiltFragmentBaseSix casts to inject VehicleMapFragment.
 */
public interface SecondFragmentInjector {
    void inject(VehicleMapFragment instance);
}
