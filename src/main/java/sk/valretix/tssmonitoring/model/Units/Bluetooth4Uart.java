/*
 * Configures the bluetooth4_uart_sec0 channel read into Channels: a device name, a check command
 * and an auth command each with its respond value, and an auto_connect flag.
 */
package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Bluetooth4Uart implements Serializable {

    @SerializedName("device_name")
    public String deviceName;
    @SerializedName("check_cmd")
    public String checkCmd;
    @SerializedName("check_cmd_respond_re")
    public String checkCmdRespondRe;
    @SerializedName("auth_cmd")
    public String authCmd;
    @SerializedName("auth_cmd_respond_re")
    public String authCmdRespondRe;
    @SerializedName("auto_connect")
    public Boolean autoConnect;

    public String getAuthCmd() {
        return authCmd;
    }

    public String getAuthCmdRespondRe() {
        return authCmdRespondRe;
    }

    public Boolean getAutoConnect() {
        return autoConnect;
    }

    public String getCheckCmd() {
        return checkCmd;
    }

    public String getCheckCmdRespondRe() {
        return checkCmdRespondRe;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Only the two respond values have setters, letting them be replaced after parsing.
     */
    public void setAuthCmdRespondRe(String authCmdRespondRe) {
        this.authCmdRespondRe = authCmdRespondRe;
    }

    public void setCheckCmdRespondRe(String checkCmdRespondRe) {
        this.checkCmdRespondRe = checkCmdRespondRe;
    }

}
