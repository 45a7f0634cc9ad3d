package di;

import okhttp3.OkHttpClient;

/**
 * Hands NetworkModule.provideLoginClient to the component.
 */
public final class LoginClientFactory {

    /**
     * Static, so the component calls it without a factory instance.
     */
    public static OkHttpClient provide(NetworkModule module) {
        return module.provideLoginClient();
    }
}
