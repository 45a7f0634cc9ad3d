package sk.valretix.tssmonitoring.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * OAuth token pair from oauth/access_token. Serializable, because it is kept in the preferences
 * through SerializationUtils.
 */
public class AccessToken implements Serializable {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("expires_in")
    private Long expiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public String toString() {
        return "AccessToken{" + "tokenType='" + tokenType + '\'' + ", expiresIn=" + expiresIn + '}';
    }

}
