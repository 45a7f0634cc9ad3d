/*
 * Request body with a date, an id and four Boolean flags, serialized as areas_names,
 * driver_identifications, fuel_consumptions and fuel_imports.
 */
package sk.valretix.tssmonitoring.model.Requests;

import com.google.gson.annotations.SerializedName;

public class DefaultRequest {

    @SerializedName(value = "date")
    private String date;

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "areas_names")
    private Boolean areasNames;

    @SerializedName(value = "driver_identifications")
    private Boolean driverIdentifications;

    @SerializedName(value = "fuel_consumptions")
    private Boolean fuelConsumptions;

    @SerializedName(value = "fuel_imports")
    private Boolean fuelImports;

    public DefaultRequest(String date, String id) {
        this.date = date;
        this.id = id;

        // The two-argument form turns on all four flags, so all four go out as true.
        this.areasNames = true;
        this.driverIdentifications = true;
        this.fuelConsumptions = true;
        this.fuelImports = true;
    }

    /**
     * The id-only form leaves date and all four flags null, as toString then shows, rather than
     * false.
     */
    public DefaultRequest(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "DefaultRequest{" +
                "date='" + date + '\'' +
                ", id='" + id + '\'' +
                ", areasNames=" + areasNames +
                ", driverIdentifications=" + driverIdentifications +
                ", fuelConsumptions=" + fuelConsumptions +
                ", fuelImports=" + fuelImports +
                '}';
    }
}
