/*
 * Request body with a password and its retyped copy. Both are stored as given, and nothing here
 * compares them.
 */
package sk.valretix.tssmonitoring.model.Requests;

import com.google.gson.annotations.SerializedName;

public class PasswordRequest {

    @SerializedName(value = "password")
    private String password;

    @SerializedName(value = "password_retype")
    private String passwordRetype;

    public PasswordRequest(String password, String passwordRetype) {
        this.password = password;
        this.passwordRetype = passwordRetype;
    }
}
