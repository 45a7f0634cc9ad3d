/*
 * Wraps the report_settings object of one GPS unit setting, the step from Data's gpsUnitSettings
 * list down to ReportSettings and then Drivebook.
 */
package sk.valretix.tssmonitoring.model.UnitInformation;

import com.google.gson.annotations.SerializedName;

public class GpsUnitSetting {

    @SerializedName("report_settings")
    private ReportSettings reportSettings;

    public ReportSettings getReportSettings() {
        return reportSettings;
    }

    @Override
    public String toString() {
        return "GpsUnitSetting{" +
                "reportSettings=" + reportSettings +
                '}';
    }
}
