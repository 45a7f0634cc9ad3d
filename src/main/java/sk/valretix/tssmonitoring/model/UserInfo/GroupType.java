package sk.valretix.tssmonitoring.model.UserInfo;

import x6.c_2;

/**
 * Enumeration type for holding information about group type
 * contains only two types of groups.
 */
public enum GroupType {
    /**
     * User.processGroup turns CENTER into MyCenter and every other type into Group.
     */
    @c_2("center")
    CENTER,
    @c_2("customer")
    CUSTOMER
}
