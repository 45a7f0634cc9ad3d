/*
 * Serializable holder of type, name, surname and phone. Because name is declared as Object, Gson
 * stores whatever JSON type arrives there, such as a string, a number or a map, and callers must
 * check its type.
 */
package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

public class Value implements Serializable {

    private String type;

    private Object name;

    private String surname;

    private String phone;

    public Object getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSurname() {
        return surname;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Value{" +
                "type='" + type + '\'' +
                ", name=" + name +
                ", surname='" + surname + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

}
