/*
 * Describes one function of a unit: its id, type, category and title, the States it can be in, the
 * Transitions between them, the actions, channels and modes it uses, and a StateResolver read from
 * function_state_id_resolver. Every field but actualState comes from the JSON; actualState is set
 * afterwards through setActualState and holds a State chosen at run time.
 */
package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Function implements Serializable {

    @Expose
    @SerializedName("function_id")
    private String functionId;

    @Expose
    @SerializedName("transitions")
    private List<Transition> transitions;

    private State actualState;

    /**
     * The explicit null initializer matches the default; the list stays null when the states key
     * is absent.
     */
    @Expose
    @SerializedName("states")
    private List<State> states = null;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("used_actions")
    private List<String> usedActions;

    @Expose
    @SerializedName("used_channels")
    private List<String> usedChannels;

    @Expose
    @SerializedName("supported_modes")
    private List<String> supportedModes;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("function_state_id_resolver")
    private StateResolver stateResolver;

    public State getActualState() {
        return actualState;
    }

    public String getCategory() {
        return category;
    }

    public String getFunctionId() {
        return functionId;
    }

    public StateResolver getStateResolver() {
        return stateResolver;
    }

    public List<State> getStates() {
        return states;
    }

    public List<String> getSupportedModes() {
        return supportedModes;
    }

    public String getTitle() {
        return title;
    }

    public List<Transition> getTransitions() {
        return transitions;
    }

    public String getType() {
        return type;
    }

    public List<String> getUsedActions() {
        return usedActions;
    }

    public List<String> getUsedChannels() {
        return usedChannels;
    }

    public void setActualState(State actualState) {
        this.actualState = actualState;
    }

    /**
     * Leaves out type, category, title and actualState, so log output does not show them.
     */
    @Override
    public String toString() {
        return "Function{" +
                "functionId='" + functionId + '\'' +
                ", transitions=" + transitions +
                ", states=" + states +
                ", usedActions=" + usedActions +
                ", usedChannels=" + usedChannels +
                ", supportedModes=" + supportedModes +
                ", stateResolver=" + stateResolver +
                '}';
    }
}
