/*
 * Pairs the reply's status with its Data payload; neither field has @SerializedName, so under
 * Gson's default naming they match JSON keys named status and data.
 */
package sk.valretix.tssmonitoring.model.UnitInformation;

import sk.valretix.tssmonitoring.model.Status;

public class UnitInformationResponse {

    private Status status;
    private Data data;

    public Data getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "UnitInformationResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
