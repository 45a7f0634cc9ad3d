package di;

import com.google.gson.Gson;

/**
 * Hands NetworkModule.provideGson to the component.
 */
public final class GsonFactory {

    /**
     * Static, so the component calls it without a factory instance.
     */
    public static Gson provide(NetworkModule module) {
        return module.provideGson();
    }
}
