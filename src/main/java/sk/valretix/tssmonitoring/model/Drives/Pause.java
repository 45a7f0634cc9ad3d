/*
 * Represents a pause entry, built by DrivesResponse.DrivesDeserializer. Beyond the shared
 * DriveState fields it keeps a map position, a fueling flag, a counter, consumption and a colour
 * string, and getType returns 2.
 */
package sk.valretix.tssmonitoring.model.Drives;

import java.time.Duration;
import java.time.ZonedDateTime;

import sk.valretix.tssmonitoring.model.Location;

public class Pause extends DriveState {

    private Location location;
    /**
     * Stores the constructor's hasFueling argument, which the deserializer sets when fuel_import
     * is non-empty; hasVelmetro reads it back.
     */
    private boolean velmetro;
    private Integer counter;
    /**
     * Protected unlike the other fields, so subclasses and classes in this package can read it
     * directly.
     */
    protected Double consumption;
    /**
     * Raw time_color text from the reply, passed through unchanged.
     */
    private String color;

    public Pause(Duration duration, Boolean hasGps, String startAddress, Location location, ZonedDateTime startDateTime, boolean hasFueling, Integer counter, Double consumption, String color) {
        this.duration = duration;
        this.gps = hasGps;
        this.startAddress = startAddress;
        this.location = location;
        this.startDateTime = startDateTime;
        this.velmetro = hasFueling;
        this.counter = counter;
        this.consumption = consumption;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public Double getConsumption() {
        return consumption;
    }

    public Integer getCounter() {
        return counter;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public int getType() {
        return 2;
    }

    public boolean hasVelmetro() {
        return velmetro;
    }
    @Override
    public String toString() {
        return "Pause{" +
                "location=" + location +
                ", velmetro=" + velmetro +
                ", counter=" + counter +
                ", consumption=" + consumption +
                ", color='" + color + '\'' +
                ", duration=" + duration +
                ", gps=" + gps +
                ", startAddress='" + startAddress + '\'' +
                ", startDateTime=" + startDateTime +
                '}';
    }
}
