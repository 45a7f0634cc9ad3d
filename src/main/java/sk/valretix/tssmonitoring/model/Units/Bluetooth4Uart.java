package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

import x6.c_2;

/**
 * Bluetooth channel settings. Fields are public, so they can be written directly as well as
 * through the setters.
 */
public class Bluetooth4Uart implements Serializable {

    @c_2("device_name")
    public String deviceName;
    @c_2("check_cmd")
    public String checkCmd;
    @c_2("check_cmd_respond_re")
    public String checkCmdRespondRe;
    @c_2("auth_cmd")
    public String authCmd;
    @c_2("auth_cmd_respond_re")
    public String authCmdRespondRe;
    /**
     * Boxed Boolean, so this is null rather than false when the key is absent.
     */
    @c_2("auto_connect")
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
     * The respond patterns can be replaced after load. The commands cannot, except through direct
     * field access.
     */
    public void setAuthCmdRespondRe(String authCmdRespondRe) {
        this.authCmdRespondRe = authCmdRespondRe;
    }

    public void setCheckCmdRespondRe(String checkCmdRespondRe) {
        this.checkCmdRespondRe = checkCmdRespondRe;
    }

}
