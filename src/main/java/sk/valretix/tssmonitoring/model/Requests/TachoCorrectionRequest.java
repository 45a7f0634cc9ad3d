/*
 * Request body that sends a correction_tacho value with its timestamp and fk_unit_id, plus
 * gps-reset and offset flags.
 */
package sk.valretix.tssmonitoring.model.Requests;

import com.google.gson.annotations.SerializedName;

public class TachoCorrectionRequest {

    @SerializedName(value = "correction_tacho")
    private String correctionTacho;

    /**
     * Both flags are primitive booleans that the constructor never sets, so each instance always
     * sends false for both.
     */
    @SerializedName(value = "correction_gps_reset")
    private boolean correctionGpsReset=false;

    @SerializedName(value = "correction_offset")
    private boolean correctionOffset=false;

    @SerializedName(value = "correction_timestamp")
    private String correctionTimestamp;

    @SerializedName(value = "fk_unit_id")
    private String unitId;

    public TachoCorrectionRequest(String correctionTacho ,String correctionTimestamp, String unitId) {
        this.correctionTacho = correctionTacho;
        this.correctionTimestamp = correctionTimestamp;
        this.unitId = unitId;
    }
}
