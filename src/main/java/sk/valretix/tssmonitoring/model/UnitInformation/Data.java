package sk.valretix.tssmonitoring.model.UnitInformation;

import java.util.List;

import x6.c_2;

/**
 * Holds the data block of a unit information response. Each JSON key is named by the annotation
 * above its field, so renaming a field does not change the mapping.
 */
public class Data {
    @c_2("units_info")
    private List<UnitsInfo> unitsInfo;

    @c_2("has_cantacho")
    private boolean hasCantacho;

    @c_2("gps_unit_settings")
    private List<GpsUnitSetting> gpsUnitSettings;

    public List<GpsUnitSetting> getGpsUnitSettings() {
        return gpsUnitSettings;
    }

    public List<UnitsInfo> getUnitsInfo() {
        return unitsInfo;
    }

    public boolean hasCantacho() {
        return hasCantacho;
    }

    @Override
    public String toString() {
        return "Data{" +
                "unitsInfo=" + unitsInfo +
                ", hasCantacho=" + hasCantacho +
                ", gpsUnitSettings=" + gpsUnitSettings +
                '}';
    }
}
