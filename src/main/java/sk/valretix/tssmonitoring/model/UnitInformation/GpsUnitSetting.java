package sk.valretix.tssmonitoring.model.UnitInformation;

import x6.c_2;

/**
 * One GPS unit setting entry. Its report settings are null when absent.
 */
public class GpsUnitSetting {

    @c_2("report_settings")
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
