/*
 * Payload that names a unit by fk_unit_id, a command string and a recipient_mac_addr. All three
 * are set once by the constructor, and the class has no getters.
 */
package sk.valretix.tssmonitoring.model.Requests.Logs;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Command implements Payload, Serializable {

    @SerializedName("fk_unit_id")
    private String fkUnitId;

    private String command;

    @SerializedName("recipient_mac_addr")
    private String macAddress;

    public Command(String fkUnitId, String command, String macAddress) {
        this.fkUnitId = fkUnitId;
        this.command = command;
        this.macAddress = macAddress;
    }
}
