/*
 * Runs the real Retrofit clients from the app's factories against a local backend server. One is a
 * login client for the token endpoint; the other is an authenticated client that reads a
 * serialized AccessToken from SharedPreferences. The tests cover a token from login opening calls,
 * renewal with the refresh token, a refused renewal with no stored login, and the fallback to a
 * stored username and sealed password.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;

import backend.BackendServer;
import di.AuthenticatedClientFactory;
import di.ApiServiceFactory;
import di.GsonFactory;
import di.NetworkModule;
import di.RepositoryFactory;
import di.LoginClientFactory;
import keystore.AndroidKeyStore;
import retrofit2.Response;
import sk.valretix.tssmonitoring.model.AccessToken;
import sk.valretix.tssmonitoring.model.Units.OnlineIndex;
import sk.valretix.tssmonitoring.model.UserInfo.UsersMe;
import utils.SerializationUtils;

@RunWith(RobolectricTestRunner.class)
public class AuthenticatedApiTest {

    private static final String TOKEN = "sk.valretix.tssmonitoring.token";

    private BackendServer server;
    private SharedPreferences prefs;
    private ApiService login;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStore.install();
        // Port 0 lets the server pick a free port, which port() reads back for the base URL
        // property; that property must be set before NetworkModule builds any client.
        server = BackendServer.start(0, Path.of("stubs/server/data.json"));
        System.setProperty("sk.valretix.tssmonitoring.api", "http://localhost:" + server.port() + "/");
        NetworkModule module = new NetworkModule();
        Gson gson = GsonFactory.provide(module);
        login = ApiServiceFactory.provide(module, LoginClientFactory.provide(module), gson);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
        // LocalRepository is given the login client and the same prefs that the tests write tokens
        // into.
        LocalRepository local = new LocalRepository(prefs, login);
        api = RepositoryFactory.provide(module, AuthenticatedClientFactory.provide(module, local, new SettingsRepository(prefs)), gson);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void storeToken(String accessToken, String refreshToken) throws Exception {
        // Gson fills the token from JSON so the test can set both fields. commit writes
        // synchronously, so the next request already sees the token.
        AccessToken token = new Gson().fromJson("{\"access_token\":\"" + accessToken + "\",\"refresh_token\":\"" + refreshToken + "\"}", AccessToken.class);
        prefs.edit().putString(TOKEN, SerializationUtils.serialize(token)).commit();
    }

    @Test
    public void tokenFromLoginOpensTheAuthenticatedCalls() throws Exception {
        Response<AccessToken> token = login.requestAccessToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "demo", "demo123", null, "password").execute();
        assertTrue(token.isSuccessful());
        // The token is stored serialized, under the key the client reads its token from.
        prefs.edit().putString(TOKEN, SerializationUtils.serialize(token.body())).commit();

        Response<OnlineIndex> units = api.getOnlineIndex("lang=sk").execute();

        assertTrue(units.isSuccessful());
        // The server's data holds four units, and the first is BA-123AB.
        assertEquals(4, units.body().getResponse().getData().size());
        assertEquals("BA-123AB", units.body().getResponse().getData().get(0).getVehicleRegistration());
    }

    @Test
    public void refusedTokenIsRenewedWithTheRefreshToken() throws Exception {
        AccessToken first = login.requestAccessToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "demo", "demo123", null, "password").execute().body();
        // The stale access token is refused, so the call succeeds only after renewal with the
        // valid refresh token.
        storeToken("stale", first.getRefreshToken());

        Response<UsersMe> me = api.getCurrentUser().execute();

        assertTrue(me.isSuccessful());
        assertEquals("demo", me.body().getUserResponse().getUserData().getUser().getUsername());
        AccessToken renewed = (AccessToken) SerializationUtils.deserialize(prefs.getString(TOKEN, null));
        assertNotEquals("stale", renewed.getAccessToken());
        // Renewal must replace both tokens in prefs, so the old refresh token is not kept.
        assertNotEquals(first.getRefreshToken(), renewed.getRefreshToken());
    }

    @Test
    public void refusedRenewalWithNoStoredLoginReachesTheCaller() throws Exception {
        // Neither token is valid and no username or password is stored, so the refusal goes back
        // to the caller.
        storeToken("stale", "unknown");

        assertEquals(401, api.getCurrentUser().execute().code());
    }

    @Test
    public void refusedRefreshTokenFallsBackToTheStoredLogin() throws Exception {
        storeToken("stale", "unknown");
        prefs.edit().putString("sk.valretix.tssmonitoring.username", "demo")
                .putString("sk.valretix.tssmonitoring.password", SettingsRepository.seal("demo123")).commit();

        assertTrue(api.getCurrentUser().execute().isSuccessful());
    }
}
