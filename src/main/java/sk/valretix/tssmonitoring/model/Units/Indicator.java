package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

/**
 * One indicator of a unit: the URL of its icon and the value shown beside it.
 */
public class Indicator implements Serializable {

    private String icon;

    private String value;

    public String getIcon() {
        return icon;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Indicator{" + "icon='" + icon + '\'' + ", value='" + value + '\'' + '}';
    }

}
