/*
 * Holds the drivebook object of a report_settings entry, linking GpsUnitSetting to the Drivebook
 * whose motohours flag ends the chain.
 */
package sk.valretix.tssmonitoring.model.UnitInformation;

import com.google.gson.annotations.SerializedName;

public class ReportSettings {

    @SerializedName("drivebook")
    private Drivebook drivebook;

    public Drivebook getDrivebook() {
        return drivebook;
    }

    @Override
    public String toString() {
        return "ReportSettings{" +
                "drivebook=" + drivebook +
                '}';
    }
}
