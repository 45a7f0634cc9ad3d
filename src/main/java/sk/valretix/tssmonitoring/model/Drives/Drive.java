/*
 * Represents one drive entry, which DrivesResponse.DrivesDeserializer builds rather than Gson
 * field mapping. It adds end time, distance, speeds, consumption, driver, an edit flag and route
 * points to the shared DriveState fields. getType returns 0 to tell it apart from the other
 * DriveState subclasses. The route points arrive separately through setCoordinates.
 */
package sk.valretix.tssmonitoring.model.Drives;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import sk.valretix.tssmonitoring.model.Location;
import sk.valretix.tssmonitoring.model.Units.Person;

public class Drive extends DriveState {

    private String id;
    private String stopAddress;
    private Double distance;
    private ZonedDateTime endDateTime;
    /**
     * Not set by the constructor; stays null until setCoordinates supplies the route points.
     */
    private List<Location> coordinates;
    private Person driver;
    /**
     * 0 - business, 1 - any other drive type, 4 - no drive type given
     */
    private Integer driveType;
    private Integer speed;
    private Integer maxSpeed;
    private Double consumption;
    private boolean editable;

    /**
     * Fills the inherited DriveState fields too, since DriveState has no constructor taking them;
     * the boxed arguments may be null when their JSON key was missing or null.
     */
    public Drive(Duration duration, Boolean hasGps, String startAddress, String id, String stopAddress, Double distance, ZonedDateTime startDateTime, ZonedDateTime endDateTime, Person driver, Integer driveType, Integer speed, Integer maxSpeed, Double consumption, boolean editable) {
        this.duration = duration;
        this.gps = hasGps;
        this.startAddress = startAddress;
        this.id = id;
        this.stopAddress = stopAddress;
        this.distance = distance;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.driver = driver;
        this.driveType = driveType;
        this.speed = speed;
        this.maxSpeed = maxSpeed;
        this.consumption = consumption;
        this.editable = editable;
    }

    public Double getConsumption() {
        return consumption;
    }

    public List<Location> getCoordinates() {
        return coordinates;
    }

    public Double getDistance() {
        return distance;
    }

    public Integer getDriveType() {
        return driveType;
    }

    public Person getDriver() {
        return driver;
    }

    public ZonedDateTime getEndDateTime() {
        // Converts the stored instant to the device's current default zone on each call. It
        // expects endDateTime to be set, and the deserializer leaves it null when end_timestamp is
        // missing.
        return endDateTime.withZoneSameInstant(ZoneId.systemDefault());
    }

    public String getId() {
        return id;
    }

    public Integer getMaxSpeed() {
        return maxSpeed;
    }

    public Integer getSpeed() {
        return speed;
    }

    public String getStopAddress() {
        return stopAddress;
    }

    @Override
    public int getType() {
        // 0 identifies a Drive; Stop returns 1, Pause 2 and Summary -1.
        return 0;
    }

    /**
     * From the deserializer, this is true only when the drive's permissions include EDIT.
     */
    public boolean isEditable() {
        return editable;
    }

    public void setCoordinates(List<Location> coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public String toString() {
        return "Drive{" +
                "id='" + id + '\'' +
                ", stopAddress='" + stopAddress + '\'' +
                ", distance=" + distance +
                ", endDateTime=" + endDateTime +
                ", coordinates=" + coordinates +
                ", driver=" + driver +
                ", driveType=" + driveType +
                ", speed=" + speed +
                ", consumption=" + consumption +
                ", editable=" + editable +
                ", duration=" + duration +
                ", gps=" + gps +
                ", startAddress='" + startAddress + '\'' +
                ", startDateTime=" + startDateTime +
                '}';
    }

}
