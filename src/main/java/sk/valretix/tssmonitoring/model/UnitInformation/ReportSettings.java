package sk.valretix.tssmonitoring.model.UnitInformation;

import x6.c_2;

/**
 * Wraps the drivebook block. Callers must allow for a null drivebook.
 */
public class ReportSettings {

    @c_2("drivebook")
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
