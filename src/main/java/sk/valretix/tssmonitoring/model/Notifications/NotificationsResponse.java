/*
 * Pairs a status with a list of notifications. The list has no setter and starts as null, so
 * callers must handle null before iterating.
 */
package sk.valretix.tssmonitoring.model.Notifications;

import java.util.List;

import sk.valretix.tssmonitoring.model.Status;

public class NotificationsResponse {

    private Status status;
    private List<Notification> data = null;

    public List<Notification> getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "NotificationsResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }

}
