package di;

import okhttp3.OkHttpClient;

/**
 * Hands NetworkModule.provideRetrofit to the component.
 */
public final class RetrofitFactory {

    public static OkHttpClient provide(NetworkModule module) {
        return module.provideRetrofit();
    }
}
