/*
 * One state of a Function: an id, title, icon and color, the transition tied to it, three Integer
 * flags for disabled, loading and active, and a nested Attributes object with left and right
 * details.
 */
package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class State implements Serializable{

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("icon")
    private String icon;

    /**
     * A plain string here, unlike the Transition objects that Function lists.
     */
    @Expose
    @SerializedName("transition")
    private String transition;

    /**
     * Integers, so a flag absent from the JSON reads null rather than 0; callers unboxing them
     * must check first.
     */
    @Expose
    @SerializedName("disabled")
    private Integer disabled;

    @Expose
    @SerializedName("loading")
    private Integer loading;

    @Expose
    @SerializedName("active")
    private Integer active;

    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("attributes")
    private Attributes attributes;

    public Integer getActive() {
        return active;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public String getColor() {
        return color;
    }

    public Integer getDisabled() {
        return disabled;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public Integer getLoading() {
        return loading;
    }

    public String getTitle() {
        return title;
    }

    public String getTransition() {
        return transition;
    }

    /**
     * Omits transition, disabled and attributes, and wraps the Integer flags in quotes as if they
     * were strings.
     */
    @Override
    public String toString() {
        return "State{" +
                "id='" + id + '\'' +
                ", icon='" + icon + '\'' +
                ", active='" + active + '\'' +
                ", loading='" + loading + '\'' +
                ", color='" + color + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

}
