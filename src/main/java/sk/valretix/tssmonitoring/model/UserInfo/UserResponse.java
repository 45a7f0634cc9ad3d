/*
 * Gson model of the user request result: the response status plus a UserData object under "data".
 * Both have setters, so they can also be filled in code. Either stays null when its key is missing
 * from the JSON.
 */
package sk.valretix.tssmonitoring.model.UserInfo;

import sk.valretix.tssmonitoring.model.Status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class holding User data with its status
 */
public class UserResponse {

    @Expose
    @SerializedName("status")
    private Status status;

    @Expose
    @SerializedName("data")
    private UserData userData;

    public Status getStatus() {
        return status;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    @Override
    public String toString() {
        return "UserResponse{" + "status=" + status + ", userData=" + userData + '}';
    }

}
