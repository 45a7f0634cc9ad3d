package viewmodelkeys;

/**
 * Key of FuelingsViewModel in the view-model map that Hilt's factory looks view models up in.
 */
public final class FuelingsViewModelKey {
    /**
     * Returns FuelingsViewModel's full class name, the name the factory asks for.
     */
    public static String key() {
        // If FuelingsViewModel is moved or renamed, this string must change with it.
        return "sk.valretix.tssmonitoring.viewModels.FuelingsViewModel";
    }
}
