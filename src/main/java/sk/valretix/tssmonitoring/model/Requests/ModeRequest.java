/*
 * Request body holding a single mode string.
 */
package sk.valretix.tssmonitoring.model.Requests;

import com.google.gson.annotations.SerializedName;

public class ModeRequest {

    @SerializedName(value = "mode")
    private String mode;

    public ModeRequest(String mode) {
        this.mode = mode;
    }

}
