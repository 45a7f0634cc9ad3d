/*
 * Request body for one id under hyphenated keys. The constructor wraps the id in a one-element
 * list and sets the data flag to true.
 */
package sk.valretix.tssmonitoring.model.Requests;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UnitOnlineDriveRequest {

    @SerializedName(value = "online-features")
    private List<String> ids;

    @SerializedName(value = "online-features-data")
    private Boolean data;

    public UnitOnlineDriveRequest(String id) {
        ids = new ArrayList<>();
        ids.add(id);
        data = true;
    }

}
