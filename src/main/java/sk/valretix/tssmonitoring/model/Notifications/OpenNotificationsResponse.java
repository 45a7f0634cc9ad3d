/*
 * Pairs a status with the badge data. Unlike the other response wrappers it has setters, and both
 * fields carry @Expose and explicit names, so it parses the same even under a Gson built to read
 * only exposed fields.
 */
package sk.valretix.tssmonitoring.model.Notifications;

import sk.valretix.tssmonitoring.model.Status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpenNotificationsResponse {

    @Expose
    @SerializedName("status")
    private Status status;
    @Expose
    @SerializedName("data")
    private OpenNotificationsData data = null;

    public OpenNotificationsData getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public void setData(OpenNotificationsData data) {
        this.data = data;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
