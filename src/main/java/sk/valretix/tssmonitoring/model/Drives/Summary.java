/*
 * Accumulates duration, distance and route points across several entries, starting from zero and
 * an empty list. getType returns -1 to set it apart from Drive, Stop and Pause.
 */
package sk.valretix.tssmonitoring.model.Drives;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import sk.valretix.tssmonitoring.model.Location;

public class Summary extends DriveState {

    private Double distance;
    private List<Location> coordinates;

    public Summary() {
        this.duration = Duration.ZERO;
        this.distance = 0D;
        this.coordinates = new ArrayList<>();
    }

    public void addCoordinates(List<Location> coordinates){
        this.coordinates.addAll(coordinates);
    }

    public void addDistance(Double distance){
        // Unboxes both values, so a null argument cannot be added; adding 12.5 and then 7.5 gives
        // 20.0.
        this.distance += distance;
    }

    public void addDuration(Duration duration){
        // Duration is immutable, so the sum is reassigned; adding PT10M twice gives PT20M.
        this.duration = this.duration.plus(duration);
    }

    public List<Location> getCoordinates() {
        return coordinates;
    }

    public Double getDistance() {
        return distance;
    }

    @Override
    public int getType() {
        return -1;
    }

    @Override
    public String toString() {
        return "Summary{" +
                "distance=" + distance +
                ", coordinates=" + coordinates +
                ", duration=" + duration +
                '}';
    }
}
