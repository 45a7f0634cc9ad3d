package sk.valretix.tssmonitoring.model.UserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Enumeration type for holding information about group type
 * contains only two types of groups.
 */
public enum GroupType {
    /**
     * User.processGroup turns CENTER into MyCenter and every other type into Group.
     */
    @SerializedName("center")
    CENTER,
    @SerializedName("customer")
    CUSTOMER
}
