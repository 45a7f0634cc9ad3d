package sk.valretix.tssmonitoring.model.Notifications;

import java.io.Serializable;

import x6.a_2;
import x6.c_2;

/**
 * Holds only the badge count.
 */
public class OpenNotificationsData implements Serializable {

    private final static long serialVersionUID = 1L;

    @a_2
    @c_2("badge")
    private Integer badge;

    public Integer getBadge() {
        return badge;
    }

}
