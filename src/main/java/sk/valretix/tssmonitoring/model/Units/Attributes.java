package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

import x6.a_2;
import x6.c_2;

/**
 * Left and right variants of a state's display attributes. The flags are boxed Integers, so a
 * missing key gives null, not 0. Callers must check for null before unboxing.
 */
public class Attributes implements Serializable{

    @a_2
    @c_2("title_l")
    private String titleL;

    @a_2
    @c_2("active_l")
    private Integer activeL;

    @a_2
    @c_2("transition_l")
    private String transitionL;

    @a_2
    @c_2("disabled_l")
    private Integer disabledL;

    @a_2
    @c_2("title_r")
    private String titleR;

    @a_2
    @c_2("active_r")
    private Integer activeR;

    @a_2
    @c_2("transition_r")
    private String transitionR;

    @a_2
    @c_2("disabled_r")
    private Integer disabledR;

    @a_2
    @c_2("color")
    private String color;

    @a_2
    @c_2("error")
    private Integer error;

    public Integer getActiveL() {
        return activeL;
    }

    public Integer getActiveR() {
        return activeR;
    }

    public String getColor() {
        return color;
    }

    public Integer getDisabledL() {
        return disabledL;
    }

    public Integer getDisabledR() {
        return disabledR;
    }

    public Integer getError() {
        return error;
    }

    public String getTitleL() {
        return titleL;
    }

    public String getTitleR() {
        return titleR;
    }

    public String getTransitionL() {
        return transitionL;
    }

    public String getTransitionR() {
        return transitionR;
    }
}
