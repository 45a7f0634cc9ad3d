package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

/**
 * A driver as the server sends it in "master_driver" and "driver".
 */
public class Person implements Serializable {

    private String name;

    private String surname;

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    @Override
    public String toString() {
        return "Person{" + "name='" + name + '\'' + ", surname='" + surname + '\'' + '}';
    }

}
