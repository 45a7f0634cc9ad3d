/*
 * Request body carrying a device token plus the device system, system version, producer, model,
 * name and language, each under its own device_ key.
 */
package sk.valretix.tssmonitoring.model.Requests;

import com.google.gson.annotations.SerializedName;

public class FirebaseRequest {
    @SerializedName(value = "device_token")
    private String token;

    @SerializedName(value ="device_system")
    private String system;

    @SerializedName(value = "device_system_version")
    private String version;

    @SerializedName(value = "device_producer")
    private String producer;

    @SerializedName(value = "device_model")
    private String model;

    @SerializedName(value = "device_name")
    private String name;

    @SerializedName(value = "device_language")
    private String language;

    /**
     * Full form: all seven values are stored in the order given, so swapping arguments of the same
     * String type goes unnoticed by the compiler.
     */
    public FirebaseRequest(String token, String system, String version, String producer, String model, String name, String language) {
        this.token = token;
        this.system = system;
        this.version = version;
        this.producer = producer;
        this.model = model;
        this.name = name;
        this.language = language;
    }

    /**
     * Token-only form leaves the other six fields null.
     */
    public FirebaseRequest(String token) {
        this.token = token;
    }
}
