/*
 * Links two states of a Function by their ids, function_state_id_from and function_state_id_to,
 * and carries the Action attached to that move.
 */
package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transition implements Serializable {

    @Expose
    private Action action;

    @Expose
    @SerializedName("function_state_id_from")
    private String functionStateIdFrom;

    @Expose
    @SerializedName("function_state_id_to")
    private String functionStateIdTo;

    public Action getAction() {
        return action;
    }

    public String getFunctionStateIdFrom() {
        return functionStateIdFrom;
    }

    public String getFunctionStateIdTo() {
        return functionStateIdTo;
    }

    /**
     * Lets the Action be replaced after parsing.
     */
    public void setAction(Action action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "Transition{" +
                "functionStateIdFrom='" + functionStateIdFrom + '\'' +
                ", functionStateIdTo='" + functionStateIdTo + '\'' +
                ", action=" + action +
                '}';


    }
}
