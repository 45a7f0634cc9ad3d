/*
 * Mutable holder for one String value, read and replaced through its getter and setter, with no
 * serialization or formatting of its own.
 */
package sk.valretix.tssmonitoring.descriptors;

public class StringDescriptor {

    private String value;

    public StringDescriptor(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
