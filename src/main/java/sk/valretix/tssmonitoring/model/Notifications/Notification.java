package sk.valretix.tssmonitoring.model.Notifications;

import androidx.recyclerview.widget.h_2;

import com.google.gson.Gson;
import com.google.gson.i_2;
import com.google.gson.j_2;
import com.google.gson.m_2;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Objects;

import sk.valretix.tssmonitoring.model.Location;

import x6.c_2;

/**
 * Serializable so instances can be passed whole; the timestamp, location and unit details are set
 * by NotificationDeserializer, not by the field mapping.
 */
public class Notification implements Serializable {

    @c_2("fk_unit_id")
    private String unitId;
    @c_2("pk_event_id")
    private Integer eventId;
    private String title;
    private String description;
    private String level;
    @c_2("view_type")
    private String viewType;
    /**
     * A plain boolean, so it reads false when the key is missing.
     */
    private boolean opened;
    private ZonedDateTime dateTime;
    private Location location;
    private String vehicleRegistration;
    private String name;
    private String carIcon;

    /**
     * Includes opened, so toggling it makes items differ in content while keeping the same
     * eventId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Notification that = (Notification) o;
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

    /**
     * Null dateTime throws here; normal parsing sets it from "event_timestamp".
     */
    public ZonedDateTime getDateTime() {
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

    /**
     * Same fields as equals, to keep hashing consistent.
     */
    @Override
    public int hashCode() {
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

    /**
     * Adds parsed timestamp, coordinates and optional unit details on top of the default field
     * mapping.
     */
    public static class NotificationDeserializer implements i_2<Notification> {

        @Override
        public Notification deserialize(j_2 json, Type typeOfT, com.google.gson.h_2 context) {
            // A plain Gson instance, so this adapter is not called again.
            Notification notification = new Gson().g(json, Notification.class);

            m_2 jsonObject = json.p();
            // Requires "event_timestamp" as ISO text with an offset or zone; a missing key or
            // other format throws.
            notification.setDateTime(ZonedDateTime.parse(jsonObject.G("event_timestamp").v()));

            // Tests only for JSON null, so a missing "gps_point_coordinates" key throws here.
            if (!jsonObject.G("gps_point_coordinates").x()) {
                notification.setLocation(new Location(jsonObject.I("gps_point_coordinates").G("lat").g(), jsonObject.I("gps_point_coordinates").G("lng").g()));
            }

            // unit details are optional and any of them may be missing or null
            if (jsonObject.G("units_info") != null && !jsonObject.G("units_info").x()) {
                // Each field is checked for both a missing key and JSON null before it is read.
                if (jsonObject.I("units_info").G("vehicle_registration") != null && !jsonObject.I("units_info").G("vehicle_registration").x()) {
                    notification.setVehicleRegistration(jsonObject.I("units_info").G("vehicle_registration").v());
                }

                if (jsonObject.I("units_info").G("car_icon") != null && !jsonObject.I("units_info").G("car_icon").x()) {
                    notification.setCarIcon(jsonObject.I("units_info").G("car_icon").v());
                }

                if (jsonObject.I("units_info").G("name") != null && !jsonObject.I("units_info").G("name").x()) {
                    notification.setName(jsonObject.I("units_info").G("name").v());
                }
            }

            return notification;
        }
    }

    /**
     * Items match by eventId; contents by full equality, so a read-state change redraws the row.
     */
    public static final h_2.f_2<Notification> DIFF_CALLBACK = new h_2.f_2<Notification>() {

        @Override
        public boolean areContentsTheSame(Notification oldItem, Notification newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Notification oldItem, Notification newItem) {
            return Objects.equals(oldItem.getEventId(), newItem.getEventId());
        }
    };


}
