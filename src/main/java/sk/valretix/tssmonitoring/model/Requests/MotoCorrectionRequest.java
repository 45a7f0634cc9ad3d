/*
 * Request body that sends a correction_moto value with its correction_timestamp for the unit given
 * as fk_unit_id. All three are strings set once in the constructor.
 */
package sk.valretix.tssmonitoring.model.Requests;

import com.google.gson.annotations.SerializedName;

public class MotoCorrectionRequest {

    @SerializedName(value = "correction_moto")
    private String correction;

    @SerializedName(value = "correction_timestamp")
    private String correctionTimestamp;

    @SerializedName(value = "fk_unit_id")
    private String unitId;

    public MotoCorrectionRequest(String correction, String correctionTimestamp, String unitId) {
        this.correction = correction;
        this.correctionTimestamp = correctionTimestamp;
        this.unitId = unitId;
    }
}
