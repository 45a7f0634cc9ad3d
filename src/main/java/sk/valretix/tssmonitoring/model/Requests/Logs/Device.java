/*
 * Describes the sending device for LogsRequest: token, system and its version, producer, model,
 * name, app version and app code.
 */
package sk.valretix.tssmonitoring.model.Requests.Logs;

import com.google.gson.annotations.SerializedName;

public class Device {

    private String token;

    private String system;

    @SerializedName("system_version")
    private String systemVersion;

    private String producer;

    private String model;

    private String name;

    @SerializedName("app_version")
    private String appVersion;

    /**
     * Has no SerializedName, so its JSON key is appCode itself, unlike the snake_case
     * system_version and app_version.
     */
    private String appCode;

    public Device(String token, String system, String systemVersion, String producer, String model, String name, String appVersion, String appCode) {
        this.token = token;
        this.system = system;
        this.systemVersion = systemVersion;
        this.producer = producer;
        this.model = model;
        this.name = name;
        this.appVersion = appVersion;
        this.appCode = appCode;
    }

    /**
     * Token-less form delegates to the full constructor with a null token.
     */
    public Device(String system, String systemVersion, String producer, String model, String name, String appVersion, String appCode) {
        this(null, system, systemVersion, producer, model, name, appVersion, appCode);
    }
}
