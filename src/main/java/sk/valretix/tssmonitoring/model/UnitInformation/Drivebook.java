/*
 * Carries one motohours flag from report settings; as a Boolean it stays null when the JSON omits
 * it.
 */
package sk.valretix.tssmonitoring.model.UnitInformation;

public class Drivebook {

    private Boolean motohours;

    public Boolean getMotohours() {
        return motohours;
    }

    @Override
    public String toString() {
        return "Drivebook{" +
                "motohours=" + motohours +
                '}';
    }
}
