/*
 * Top-level wrapper around the notifications response; getResponse returns null while that field
 * is unset.
 */
package sk.valretix.tssmonitoring.model.Notifications;

public class Notifications {

    private NotificationsResponse response;

    public NotificationsResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "Notifications{" +
                "response=" + response +
                '}';
    }
}
