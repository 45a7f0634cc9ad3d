package sk.valretix.tssmonitoring.model.Units;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How a function's current state is found: "literal" carries the state id itself, "action_result"
 * runs the action and maps its answer to a state, falling back to the default.
 */
public class StateResolver implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("action")
    @Expose
    private Action action;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("default")
    @Expose
    private String defaultAction;

    public Action getAction() {
        return action;
    }

    public String getDefaultAction() {
        return defaultAction;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "StateResolver{" + "type='" + type + '\'' + ", action=" + action + ", id='" + id + '\'' +
                ", defaultAction='" + defaultAction + '\'' + '}';
    }

}
