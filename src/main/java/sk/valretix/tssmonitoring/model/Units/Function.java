package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;
import java.util.List;

import x6.a_2;
import x6.c_2;

/**
 * A controllable function with its states, transitions and resolver, as read from JSON.
 */
public class Function implements Serializable {

    @a_2
    @c_2("function_id")
    private String functionId;

    @a_2
    @c_2("transitions")
    private List<Transition> transitions;

    /**
     * Not annotated, unlike every other field here. It is set only at run time through
     * setActualState.
     */
    private State actualState;

    /**
     * The explicit null changes nothing, since field defaults are already null. Callers must still
     * handle an absent states key.
     */
    @a_2
    @c_2("states")
    private List<State> states = null;

    @a_2
    @c_2("type")
    private String type;

    @a_2
    @c_2("used_actions")
    private List<String> usedActions;

    @a_2
    @c_2("used_channels")
    private List<String> usedChannels;

    @a_2
    @c_2("supported_modes")
    private List<String> supportedModes;

    @a_2
    @c_2("category")
    private String category;

    @a_2
    @c_2("title")
    private String title;

    @a_2
    @c_2("function_state_id_resolver")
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

    /**
     * Run-time state. It is not shown by toString, so it does not appear in logs.
     */
    public void setActualState(State actualState) {
        this.actualState = actualState;
    }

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
