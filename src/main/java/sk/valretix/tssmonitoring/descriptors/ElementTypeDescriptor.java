/*
 * Holds one mutable int element type in a Serializable object; toString renders it as
 * ElementTypeDescriptor{elementType=N}, for example ElementTypeDescriptor{elementType=3} for 3.
 */
package sk.valretix.tssmonitoring.descriptors;

import java.io.Serializable;

public class ElementTypeDescriptor implements Serializable {
    private int elementType;

    public ElementTypeDescriptor(int elementType) {
        this.elementType = elementType;
    }

    public int getElementType() {
        return elementType;
    }

    public void setElementType(int elementType) {
        this.elementType = elementType;
    }


    @Override
    public String toString() {
        return "ElementTypeDescriptor{" +
                "elementType=" + elementType +
                '}';
    }
}
