/*
 * Mirrors a reply's "response" object, with the "data" key mapped onto defaultData through
 * @SerializedName.
 */
package sk.valretix.tssmonitoring.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private DefaultData defaultData;

    public DefaultData getDefaultData() {
        return defaultData;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DefaultResponse{" +
                "status=" + status +
                ", defaultData=" + defaultData +
                '}';
    }

}
