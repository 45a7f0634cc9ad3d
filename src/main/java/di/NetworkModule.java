/*
 * Builds the networking pieces the component wires together: a Gson with custom deserializers, a
 * bare OkHttpClient, and a client whose interceptor adds the stored token and whose authenticator
 * renews it once after a 401. The private service method combines any client and Gson into a
 * Retrofit ApiService on baseUrl, with callbacks posted to the main looper. Both public service
 * providers go through it.
 */
package di;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import network.ApiService;
import network.LocalRepository;
import network.SettingsRepository;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import sk.valretix.tssmonitoring.model.AccessToken;
import sk.valretix.tssmonitoring.model.Currencies.Currency;
import sk.valretix.tssmonitoring.model.Drives.DrivesResponse;
import sk.valretix.tssmonitoring.model.DrivesDetail.DriveDetailResponse;
import sk.valretix.tssmonitoring.model.Fuelings.Fueling;
import sk.valretix.tssmonitoring.model.Notifications.Notification;
import sk.valretix.tssmonitoring.model.Products.Product;
import sk.valretix.tssmonitoring.model.Quantities.Quantity;
import sk.valretix.tssmonitoring.model.Units.Unit;

/**
 * Gson with the models' deserializers, a plain client for the token call, a client that sends the
 * stored bearer token and renews it on 401, and the service on each.
 */
public class NetworkModule {

    /** The backend's address; the system property sk.valretix.tssmonitoring.api points it elsewhere. */
    public static String baseUrl() {
        // Retrofit rejects a base URL that does not end in "/", so a value set through the
        // property must keep the trailing slash.
        return System.getProperty("sk.valretix.tssmonitoring.api", "http://localhost:8080/");
    }

    /**
     * A new Gson on each call; types not registered here fall back to Gson's reflective mapping.
     */
    public Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Unit.class, new Unit.UnitDeserializer())
                .registerTypeAdapter(DrivesResponse.class, new DrivesResponse.DrivesDeserializer())
                .registerTypeAdapter(DriveDetailResponse.class, new DriveDetailResponse.DrivesDetailDeserializer())
                .registerTypeAdapter(Notification.class, new Notification.NotificationDeserializer())
                .registerTypeAdapter(Fueling.class, new Fueling.FuelingDeserializer())
                .registerTypeAdapter(Currency.class, new Currency.CurrencyDeserializer())
                .registerTypeAdapter(Product.class, new Product.ProductDeserializer())
                .registerTypeAdapter(Quantity.class, new Quantity.QuantityDeserializer())
                .create();
    }

    /**
     * No interceptor or authenticator, so a request on this client carries no bearer header and a
     * 401 is returned as is.
     */
    public OkHttpClient provideLoginClient() {
        return new OkHttpClient();
    }

    public OkHttpClient provideAuthenticatedClient(LocalRepository localRepository, SettingsRepository settingsRepository) {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The token is read on every request rather than once, so the header follows
                    // whatever the repository holds at send time.
                    AccessToken token = localRepository.getToken();
                    return chain.proceed(withToken(chain.request(), token == null ? null : token.getAccessToken()));
                })
                .authenticator((route, response) -> {
                    // One renewal per request: a second 401 after it is handed to the caller.
                    if (response.priorResponse() != null) {
                        return null;
                    }
                    // A null result from renewToken makes the authenticator give up, so the 401
                    // response reaches the caller.
                    AccessToken token = localRepository.renewToken(settingsRepository);
                    // header() replaces the Authorization value the interceptor set, so the retry
                    // carries only the new token.
                    return token == null ? null : withToken(response.request(), token.getAccessToken());
                })
                .build();
    }

    public ApiService provideApiService(OkHttpClient client, Gson gson) {
        return service(client, gson);
    }

    /**
     * Same construction as provideApiService; what the service can reach depends only on the
     * client passed in.
     */
    public ApiService provideRepository(OkHttpClient client, Gson gson) {
        return service(client, gson);
    }

    private static Request withToken(Request request, String accessToken) {
        // A null token leaves the request untouched; with token abc the header becomes
        // Authorization: Bearer abc.
        return accessToken == null ? request : request.newBuilder().header("Authorization", "Bearer " + accessToken).build();
    }

    private static ApiService service(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                // Callbacks touch the screens, so they run on the main thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
    }
}
