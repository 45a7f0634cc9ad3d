package di;

import com.google.gson.Gson;
import network.ApiService;
import okhttp3.OkHttpClient;

/**
 * Hands NetworkModule.provideRepository to the component.
 */
public final class RepositoryFactory {

    /**
     * With the same client and Gson, this still builds a separate service instance.
     */
    public static ApiService provide(NetworkModule module, OkHttpClient client, Gson gson) {
        return module.provideRepository(client, gson);
    }
}
