package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

import x6.a_2;
import x6.c_2;

/**
 * One function state. The display flags are boxed Integers and are null when absent. The
 * attributes add separate left and right variants.
 */
public class State implements Serializable{

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("title")
    private String title;

    @a_2
    @c_2("icon")
    private String icon;

    @a_2
    @c_2("transition")
    private String transition;

    @a_2
    @c_2("disabled")
    private Integer disabled;

    @a_2
    @c_2("loading")
    private Integer loading;

    @a_2
    @c_2("active")
    private Integer active;

    @a_2
    @c_2("color")
    private String color;

    @a_2
    @c_2("attributes")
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
     * Leaves out transition, disabled and attributes.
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
