/*
 * Represents a stop entry, built by DrivesResponse.DrivesDeserializer. It adds a map position, a
 * fueling flag and a counter to the shared DriveState fields, and getType returns 1.
 */
package sk.valretix.tssmonitoring.model.Drives;

import java.time.Duration;
import java.time.ZonedDateTime;

import sk.valretix.tssmonitoring.model.Location;

public class Stop extends DriveState {

    private Location location;
    private boolean fueling;
    private Integer counter;

    public Stop(Duration duration, Boolean hasGps, String startAddress, Location location, ZonedDateTime startDateTime, boolean hasFueling, Integer counter) {
        this.duration = duration;
        this.gps = hasGps;
        this.startAddress = startAddress;
        this.location = location;
        // For a stop this comes from the reply's "timestamp", and startAddress from its
        // "geo_localization", not from the start_-prefixed keys a pause uses.
        this.startDateTime = startDateTime;
        this.fueling = hasFueling;
        this.counter = counter;
    }

    public Integer getCounter() {
        return counter;
    }

    /**
     * Null when the reply had no "gps" object.
     */
    public Location getLocation() {
        return location;
    }

    @Override
    public int getType() {
        return 1;
    }

    public boolean hasFueling() {
        return fueling;
    }

    @Override
    public String toString() {
        return "Stop{" +
                "location=" + location +
                ", fueling=" + fueling +
                ", counter=" + counter +
                ", duration=" + duration +
                ", gps=" + gps +
                ", startAddress='" + startAddress + '\'' +
                ", startDateTime=" + startDateTime +
                '}';
    }
}
