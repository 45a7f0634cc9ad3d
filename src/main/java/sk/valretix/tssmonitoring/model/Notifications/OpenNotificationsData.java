/*
 * Holds the badge count read from the badge key. badge stays null when the key is absent, and
 * serialVersionUID pins the serialized form's version id.
 */
package sk.valretix.tssmonitoring.model.Notifications;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpenNotificationsData implements Serializable {

    private final static long serialVersionUID = 1L;

    @Expose
    @SerializedName("badge")
    private Integer badge;

    public Integer getBadge() {
        return badge;
    }

}
