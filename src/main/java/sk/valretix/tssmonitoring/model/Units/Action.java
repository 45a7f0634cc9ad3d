/*
 * Describes an action that a Transition carries: a type, a channel, a try command with its
 * try_cmd_respond_re, a switch command, return values for catch, finally and default, and a list
 * of Case entries, each pairing a case_respond_re with a return_match. Every field is mapped by
 * @SerializedName, and type is the only one that can be changed after parsing, through setType.
 */
package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Action implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("channel")
    private String channel;

    @Expose
    @SerializedName("try_cmd")
    private String tryCmd;

    @Expose
    @SerializedName("switch_command")
    private String switchCmd;

    @Expose
    @SerializedName("try_cmd_respond_re")
    private String tryCmdRespondRe;

    @Expose
    @SerializedName("return_catch")
    private String returnCatch;

    @Expose
    @SerializedName("return_finally")
    private String returnFinally;

    @Expose
    @SerializedName("return_default")
    private String returnDefault;

    /**
     * Null when the JSON has no cases key, so code walking the list has to check for null first.
     */
    @Expose
    @SerializedName("cases")
    private List<Case> cases;

    public List<Case> getCases() {
        return cases;
    }

    public String getChannel() {
        return channel;
    }

    public String getReturnCatch() {
        return returnCatch;
    }

    public String getReturnDefault() {
        return returnDefault;
    }

    public String getReturnFinally() {
        return returnFinally;
    }

    public String getSwitchCmd() {
        return switchCmd;
    }

    public String getTryCmd() {
        return tryCmd;
    }

    public String getTryCmdRespondRe() {
        return tryCmdRespondRe;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Lists every field and nests each Case's own toString, so logged output shows the whole
     * action.
     */
    @Override
    public String toString() {
        return "Action{" +
                "type='" + type + '\'' +
                ", channel='" + channel + '\'' +
                ", tryCmd='" + tryCmd + '\'' +
                ", switchCmd='" + switchCmd + '\'' +
                ", tryCmdRespondRe='" + tryCmdRespondRe + '\'' +
                ", returnCatch='" + returnCatch + '\'' +
                ", returnFinally='" + returnFinally + '\'' +
                ", returnDefault='" + returnDefault + '\'' +
                ", cases=" + cases +
                '}';
    }
}
