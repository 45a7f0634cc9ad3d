package sk.valretix.tssmonitoring.model.UserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Enumeration type for holding information about log level
 */
public enum LogLevel {
    /**
     * User stores these in a Set, so repeated levels in the response collapse to one.
     */
    @SerializedName("crash")
    CRASH,
    @SerializedName("error")
    ERROR,
    @SerializedName("channel")
    CHANNEL,
    @SerializedName("service")
    SERVICE,
    @SerializedName("debug")
    DEBUG
}
