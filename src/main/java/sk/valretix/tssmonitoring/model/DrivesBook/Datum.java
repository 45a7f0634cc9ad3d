/*
 * Holds one drive-book list entry, a single day string, exposed through a getter and printed by
 * toString.
 */
package sk.valretix.tssmonitoring.model.DrivesBook;

public class Datum {

    private String day;

    public String getDay() {
        return day;
    }

    @Override
    public String toString() {
        return "Datum{" +
                "day='" + day + '\'' +
                '}';
    }
}
