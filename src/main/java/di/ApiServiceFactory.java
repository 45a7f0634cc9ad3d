/*
 * Static hook the component calls for the service; it forwards the client and Gson to the module
 * unchanged.
 */
package di;

import com.google.gson.Gson;
import network.ApiService;
import okhttp3.OkHttpClient;

/**
 * Hands NetworkModule.provideApiService to the component.
 */
public final class ApiServiceFactory {

    public static ApiService provide(NetworkModule module, OkHttpClient client, Gson gson) {
        return module.provideApiService(client, gson);
    }
}
