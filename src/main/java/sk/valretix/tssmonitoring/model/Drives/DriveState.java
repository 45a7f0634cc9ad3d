/*
 * Serves as the Serializable base for Drive, Stop, Pause and Summary. It holds the duration, GPS
 * flag, start address and start time they share, and each subclass's getType tells them apart. The
 * getters taking Resources turn the duration and start date into display text, and return an empty
 * string when the value is absent.
 */
package sk.valretix.tssmonitoring.model.Drives;

import android.content.res.Resources;

import java.io.Serializable;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import sk.valretix.pmmonitoring.R;

public abstract class DriveState implements Serializable {

    protected Duration duration;
    protected Boolean gps;
    protected String startAddress;
    protected ZonedDateTime startDateTime;

    // e.g. PT1H30M -> 1h 30m
    public String formatDuration(Duration duration){
        // Drops the leading "PT" and puts a space after each number-unit pair except the last;
        // PT0S gives 0s.
        return duration.toString().substring(2).replaceAll("(\\d[HMS])(?!$)", "$1 ").toLowerCase();
    }

    public Duration getDuration() {
        return duration;
    }

    public ZonedDateTime getStartDateTime() {
        return startDateTime.withZoneSameInstant(ZoneId.systemDefault());
    }

    public abstract int getType();

    public String getDuration(Resources resources) {
        if(duration == null){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Example: 26 hours 5 minutes gives days 1, a pluralized day text between spaces, then the
        // 2h 5m remainder; any seconds are cut off by truncating to whole minutes.
        int days = (int)duration.toDays();

        if(days > 0){
            sb.append(" ").append(resources.getQuantityString(R.plurals.day_count, days, days)).append(" ");
        }

        return sb.append(formatDuration(Duration.ofMinutes(duration.minusDays(days).toMinutes()))).toString();
    }

    public String getStartDateTime(Resources resources) {
        if(startDateTime == null){
            return "";
        }

        LocalDate driveDate = getStartDateTime().toLocalDate();
        // The date is read in the system zone, as "today" is, with the system clock.
        String date = DateTimeFormatter.ofPattern("d. M. yyyy").format(driveDate);

        if(driveDate.equals(LocalDate.now())){
            date = resources.getString(R.string.today_date, date);
        }
        else if(driveDate.equals(LocalDate.now().minusDays(1))){
            date = resources.getString(R.string.yesterday_date, date);
        }

        return date;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public Boolean hasGps() {
        return gps;
    }

}
