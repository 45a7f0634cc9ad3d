/*
 * Holds the data section of a unit-information reply as Gson fills it: a units_info list, a
 * has_cantacho flag and a gps_unit_settings list, each bound to its JSON key by @SerializedName.
 */
package sk.valretix.tssmonitoring.model.UnitInformation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("units_info")
    private List<UnitsInfo> unitsInfo;

    /**
     * A primitive, so it reads false when the key is absent.
     */
    @SerializedName("has_cantacho")
    private boolean hasCantacho;

    @SerializedName("gps_unit_settings")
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
