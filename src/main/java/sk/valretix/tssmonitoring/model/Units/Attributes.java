/*
 * Holds the display attributes of a State as two parallel sides, left and right, each with a
 * title, an active flag, a transition and a disabled flag, plus a shared color and an error value.
 */
package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declares no toString, so logging it prints only the default class name and hash.
 */
public class Attributes implements Serializable{

    @Expose
    @SerializedName("title_l")
    private String titleL;

    /**
     * Integer rather than int, so an absent active_l reads null, not zero; the same holds for the
     * other Integer fields.
     */
    @Expose
    @SerializedName("active_l")
    private Integer activeL;

    @Expose
    @SerializedName("transition_l")
    private String transitionL;

    @Expose
    @SerializedName("disabled_l")
    private Integer disabledL;

    @Expose
    @SerializedName("title_r")
    private String titleR;

    @Expose
    @SerializedName("active_r")
    private Integer activeR;

    @Expose
    @SerializedName("transition_r")
    private String transitionR;

    @Expose
    @SerializedName("disabled_r")
    private Integer disabledR;

    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("error")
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
