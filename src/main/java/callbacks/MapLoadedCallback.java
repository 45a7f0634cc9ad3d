package callbacks;

/**
 * Called once the map that UnitMapPresenter set up has loaded.
 */
@FunctionalInterface
public interface MapLoadedCallback {
    /**
     * Takes no arguments, so whatever the callee needs about the map must be reached another way.
     */
    void onMapLoaded();
}
