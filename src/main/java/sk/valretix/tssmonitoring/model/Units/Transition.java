package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

import x6.a_2;
import x6.c_2;

/**
 * A move between two state ids, naming each state by its id string.
 */
public class Transition implements Serializable {

    /**
     * Has no JSON name annotation, so it binds under the key "action". setAction allows it to be
     * replaced later.
     */
    @a_2
    private Action action;

    @a_2
    @c_2("function_state_id_from")
    private String functionStateIdFrom;

    @a_2
    @c_2("function_state_id_to")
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
