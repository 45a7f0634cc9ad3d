package sk.valretix.tssmonitoring.model.Notifications;

import sk.valretix.tssmonitoring.model.Status;

import x6.a_2;
import x6.c_2;

/**
 * Fields are marked for exposure and named explicitly, so they still map when exposure filtering
 * is on.
 */
public class OpenNotificationsResponse {

    @a_2
    @c_2("status")
    private Status status;
    @a_2
    @c_2("data")
    private OpenNotificationsData data = null;

    public OpenNotificationsData getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public void setData(OpenNotificationsData data) {
        this.data = data;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
