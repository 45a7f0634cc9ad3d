/*
 * Top-level wrapper around the open-notifications response; getResponse returns null while that
 * field is unset.
 */
package sk.valretix.tssmonitoring.model.Notifications;

public class OpenNotifications {


    private OpenNotificationsResponse response;

    public OpenNotificationsResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "OpenNotifications{" +
                "response=" + response +
                '}';
    }
}
