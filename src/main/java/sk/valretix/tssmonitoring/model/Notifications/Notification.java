/*
 * Models one event notification for a vehicle unit and serves both parsing and list diffing.
 * NotificationDeserializer lets a fresh Gson fill the annotated and same-named fields. It then
 * adds the parsed event_timestamp, the GPS point when it is not null, and optional unit details
 * (registration, car icon, name) from units_info. DIFF_CALLBACK matches items by eventId. It
 * treats contents as unchanged only when equals holds across every field, including opened and the
 * zone of dateTime.
 */
package sk.valretix.tssmonitoring.model.Notifications;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Objects;

import sk.valretix.tssmonitoring.model.Location;

import com.google.gson.annotations.SerializedName;

public class Notification implements Serializable {

    @SerializedName("fk_unit_id")
    private String unitId;
    @SerializedName("pk_event_id")
    private Integer eventId;
    private String title;
    private String description;
    private String level;
    @SerializedName("view_type")
    private String viewType;
    /**
     * A primitive, so it reads as false when the JSON carries no opened key.
     */
    private boolean opened;
    /**
     * Filled by the deserializer from event_timestamp; getDateTime throws NullPointerException
     * while it is null.
     */
    private ZonedDateTime dateTime;
    /**
     * The deserializer sets location and the three unit fields below from nested JSON, overwriting
     * anything Gson read under matching top-level keys; each keeps Gson's value when its source is
     * missing or JSON null.
     */
    private Location location;
    private String vehicleRegistration;
    private String name;
    private String carIcon;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Notification that = (Notification) o;
        // Compares the primitive opened with ==, then the rest with Objects.equals. dateTime
        // equality includes the zone, so equal instants in different zones are unequal.
        return opened == that.opened &&
                Objects.equals(unitId, that.unitId) &&
                Objects.equals(eventId, that.eventId) &&
                Objects.equals(title, that.title) &&
                Objects.equals(description, that.description) &&
                Objects.equals(level, that.level) &&
                Objects.equals(viewType, that.viewType) &&
                Objects.equals(dateTime, that.dateTime) &&
                Objects.equals(location, that.location) &&
                Objects.equals(vehicleRegistration, that.vehicleRegistration) &&
                Objects.equals(name, that.name) &&
                Objects.equals(carIcon, that.carIcon);
    }

    public String getCarIcon() {
        return carIcon;
    }

    public ZonedDateTime getDateTime() {
        // Converts on each call to the device's current default zone, keeping the instant.
        // Example: a stored 10:00+00:00 under a +02:00 default returns 12:00+02:00.
        return dateTime.withZoneSameInstant(ZoneId.systemDefault());
    }

    public String getDescription() {
        return description;
    }

    public Integer getEventId() {
        return eventId;
    }

    public String getLevel() {
        return level;
    }

    public Location getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getVehicleRegistration() {
        return vehicleRegistration;
    }

    public String getViewType() {
        return viewType;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal notifications share a hash.
        return Objects.hash(unitId, eventId, title, description, level, viewType, opened, dateTime, location, vehicleRegistration, name, carIcon);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setCarIcon(String carIcon) {
        this.carIcon = carIcon;
    }

    public void setDateTime(ZonedDateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }

    @Override
    public String toString() {
        return "Notification{" +
                "unitId='" + unitId + '\'' +
                ", eventId=" + eventId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", level='" + level + '\'' +
                ", viewType='" + viewType + '\'' +
                ", opened=" + opened +
                ", dateTime=" + dateTime +
                ", location=" + location +
                ", vehicleRegistration='" + vehicleRegistration + '\'' +
                ", name='" + name + '\'' +
                ", carIcon='" + carIcon + '\'' +
                '}';
    }

    public static class NotificationDeserializer implements JsonDeserializer<Notification> {

        @Override
        public Notification deserialize(JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context) {
            // A new Gson is used instead of the context, so this deserializer is not re-entered.
            // It fills unitId, eventId, viewType and the fields whose JSON keys match their names.
            Notification notification = new Gson().fromJson(json, Notification.class);

            JsonObject jsonObject = json.getAsJsonObject();
            // ZonedDateTime.parse uses the ISO zoned format, which requires an offset; text
            // without one throws DateTimeParseException, and a missing key throws
            // NullPointerException.
            notification.setDateTime(ZonedDateTime.parse(jsonObject.get("event_timestamp").getAsString()));

            // Unlike units_info, this key must be present, since get returns null for a missing
            // key and isJsonNull would then throw. A JSON null leaves location unset.
            if (!jsonObject.get("gps_point_coordinates").isJsonNull()) {
                notification.setLocation(new Location(jsonObject.getAsJsonObject("gps_point_coordinates").get("lat").getAsDouble(), jsonObject.getAsJsonObject("gps_point_coordinates").get("lng").getAsDouble()));
            }

            // unit details are optional and any of them may be missing or null
            if (jsonObject.get("units_info") != null && !jsonObject.get("units_info").isJsonNull()) {
                // Each unit field is checked both for absence and for JSON null, because
                // getAsString on a JsonNull throws UnsupportedOperationException.
                if (jsonObject.getAsJsonObject("units_info").get("vehicle_registration") != null && !jsonObject.getAsJsonObject("units_info").get("vehicle_registration").isJsonNull()) {
                    notification.setVehicleRegistration(jsonObject.getAsJsonObject("units_info").get("vehicle_registration").getAsString());
                }

                if (jsonObject.getAsJsonObject("units_info").get("car_icon") != null && !jsonObject.getAsJsonObject("units_info").get("car_icon").isJsonNull()) {
                    notification.setCarIcon(jsonObject.getAsJsonObject("units_info").get("car_icon").getAsString());
                }

                if (jsonObject.getAsJsonObject("units_info").get("name") != null && !jsonObject.getAsJsonObject("units_info").get("name").isJsonNull()) {
                    notification.setName(jsonObject.getAsJsonObject("units_info").get("name").getAsString());
                }
            }

            return notification;
        }
    }

    public static final DiffUtil.ItemCallback<Notification> DIFF_CALLBACK = new DiffUtil.ItemCallback<Notification>() {

        @Override
        public boolean areContentsTheSame(Notification oldItem, Notification newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Notification oldItem, Notification newItem) {
            // Items are the same when eventId matches; two null ids also count as the same item.
            return Objects.equals(oldItem.getEventId(), newItem.getEventId());
        }
    };


}
