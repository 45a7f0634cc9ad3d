package network;

import android.content.SharedPreferences;

import java.io.IOException;

import retrofit2.Response;
import sk.valretix.tssmonitoring.model.AccessToken;
import utils.SerializationUtils;

/**
 * The token kept in the preferences under sk.valretix.tssmonitoring.token, and its renewal through
 * the service that sends no token.
 */
public class LocalRepository {

    static final String CLIENT_ID = "YOUR_CLIENT_ID";
    static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    private static final String TOKEN = "sk.valretix.tssmonitoring.token";

    private final SharedPreferences preferences;
    private final ApiService api;

    public LocalRepository(SharedPreferences preferences, ApiService api) {
        this.preferences = preferences;
        this.api = api;
    }

    public AccessToken getToken() {
        try {
            return (AccessToken) SerializationUtils.deserialize(preferences.getString(TOKEN, null));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Asks for a new token with the refresh token, or with the stored login when there is none or
     * it is refused. Returns null when neither works.
     */
    public AccessToken renewToken(SettingsRepository settings) throws IOException {
        AccessToken token = getToken();
        Response<AccessToken> response = null;
        if (token != null && token.getRefreshToken() != null) {
            response = api.requestAccessToken(CLIENT_ID, CLIENT_SECRET, null, null, token.getRefreshToken(), "refresh_token").execute();
        }
        if ((response == null || !response.isSuccessful()) && settings.getUsername() != null) {
            response = api.requestAccessToken(CLIENT_ID, CLIENT_SECRET, settings.getUsername(), settings.getPassword(), null, "password").execute();
        }
        if (response == null || !response.isSuccessful() || response.body() == null) {
            return null;
        }
        preferences.edit().putString(TOKEN, SerializationUtils.serialize(response.body())).apply();
        return response.body();
    }
}
