/*
 * Parses a drive listing reply into a status and an ordered list of DriveState entries.
 * DrivesDeserializer first lets a plain Gson fill the status, then walks the "data" array itself.
 * For each element it reads the "type" and builds a Pause, Stop or Drive from differently named
 * keys, turning epoch seconds into ZonedDateTime and second counts into Duration. Elements of any
 * other type are skipped, and the list keeps the array order.
 */
package sk.valretix.tssmonitoring.model.Drives;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import sk.valretix.tssmonitoring.model.Location;
import sk.valretix.tssmonitoring.model.Status;
import sk.valretix.tssmonitoring.model.Units.Person;
import sk.valretix.tssmonitoring.model.UserInfo.Permission;

public class DrivesResponse {

    private Status status;

    /**
     * Only DrivesDeserializer fills this; the plain Gson pass leaves it as this empty list because
     * no JSON key is named driveStates.
     */
    private List<DriveState> driveStates = new ArrayList<>();

    public List<DriveState> getDriveStates() {
        return driveStates;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DrivesResponse{" +
                "status=" + status +
                ", driveStates=" + driveStates +
                '}';
    }

    public static class DrivesDeserializer implements JsonDeserializer<DrivesResponse> {

        /**
         * Treats the value as epoch seconds and places it in the device's default zone; 0 gives
         * 1970-01-01T00:00Z on a device set to UTC.
         */
        private ZonedDateTime getDateTime(JsonObject jsonObject, String key){
            JsonElement element = getElement(jsonObject, key);
            return (element == null) ? null : ZonedDateTime.ofInstant(Instant.ofEpochSecond(element.getAsLong()), ZoneId.systemDefault());
        }

        private JsonElement getElement(JsonObject jsonObject, String key){
            // Missing keys and explicit JSON nulls both come back as null, and every getElementAs
            // helper passes that null on instead of converting it.
            return jsonObject.has(key) && !jsonObject.get(key).isJsonNull() ? jsonObject.get(key) : null;
        }

        private Boolean getElementAsBoolean(JsonObject jsonObject, String key){
            JsonElement element = getElement(jsonObject, key);
            return (element == null) ? null : element.getAsBoolean();
        }

        private Double getElementAsDouble(JsonObject jsonObject, String key){
            JsonElement element = getElement(jsonObject, key);
            return (element == null) ? null : element.getAsDouble();
        }

        private java.time.Duration getElementAsDuration(JsonObject jsonObject, String key){
            JsonElement element = getElement(jsonObject, key);
            // Reads whole seconds, so 5400 becomes PT1H30M.
            return (element == null) ? null : java.time.Duration.ofSeconds(element.getAsLong());
        }

        private Integer getElementAsInt(JsonObject jsonObject, String key){
            JsonElement element = getElement(jsonObject, key);
            return (element == null) ? null : element.getAsInt();
        }

        private String getElementAsString(JsonObject jsonObject, String key){
            JsonElement element = getElement(jsonObject, key);
            return (element == null) ? null : element.getAsString();
        }

        private Location getLocation(JsonObject jsonObject){
            // Expects "gps" to be an object with numeric "lat" and "lng"; a missing or null "gps"
            // gives no Location.
            JsonElement element = getElement(jsonObject, "gps");

            if(element == null){
                return null;
            }

            return new Location(element.getAsJsonObject().get("lat").getAsDouble(), element.getAsJsonObject().get("lng").getAsDouble());
        }

        @Override
        public DrivesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // A new Gson has no DrivesDeserializer registered, so this maps only the plain fields
            // such as status and does not recurse into this method.
            Gson gson = new Gson();
            DrivesResponse drives = gson.fromJson(json, DrivesResponse.class);
            // These are declared once outside the loop, but each case assigns every value it
            // passes on before using it, so nothing carries over from an earlier element.
            java.time.Duration duration;
            Boolean hasGps;
            String startAddress;
            String id;
            String stopAddress;
            Double distance;
            ZonedDateTime startDateTime;
            ZonedDateTime endDateTime;
            Person driver;
            Location gpsCoordinates;
            Integer driveType;
            Integer speed;
            Integer maxSpeed;
            String fuelImport;
            boolean hasFueling;
            Double consumption;
            Integer counter;
            String timeColor;
            boolean editable;

            for(JsonElement element : json.getAsJsonObject().getAsJsonArray("data")){
                JsonObject jsonObject = element.getAsJsonObject();

                // Every element needs a "type" key; types other than pause, stop and drive fall
                // through the switch and add nothing.
                switch(jsonObject.get("type").getAsString()){
                    case "pause":
                        fuelImport = getElementAsString(jsonObject, "fuel_import");
                        duration = getElementAsDuration(jsonObject, "time");
                        hasGps = getElementAsBoolean(jsonObject, "has_gps");
                        startAddress = getElementAsString(jsonObject, "start_geo_localization");
                        gpsCoordinates = getLocation(jsonObject);
                        startDateTime = getDateTime(jsonObject, "start_timestamp");
                        // Any non-empty fuel_import string counts as fueling; a missing, null or
                        // empty value gives false.
                        hasFueling = (fuelImport != null) && !fuelImport.isEmpty();
                        counter = getElementAsInt(jsonObject, "counter");
                        consumption = getElementAsDouble(jsonObject, "consumption");
                        timeColor = getElementAsString(jsonObject, "time_color");

                        // A pause reads its address and time from start_-prefixed keys, and also
                        // takes consumption and time_color, which a stop does not.
                        drives.driveStates.add(new Pause(duration, hasGps, startAddress, gpsCoordinates, startDateTime, hasFueling, counter, consumption, timeColor));
                        break;
                    case "stop":
                        fuelImport = getElementAsString(jsonObject, "fuel_import");
                        duration = getElementAsDuration(jsonObject, "time");
                        hasGps = getElementAsBoolean(jsonObject, "has_gps");
                        // A stop uses the unprefixed geo_localization and timestamp keys, unlike a
                        // pause or a drive.
                        startAddress = getElementAsString(jsonObject, "geo_localization");
                        gpsCoordinates = getLocation(jsonObject);

                        startDateTime = getDateTime(jsonObject, "timestamp");

                        hasFueling = (fuelImport != null) && !fuelImport.isEmpty();
                        counter = getElementAsInt(jsonObject, "counter");

                        drives.driveStates.add(new Stop(duration, hasGps, startAddress, gpsCoordinates, startDateTime, hasFueling, counter));
                        break;
                    case "drive":
                        // The TypeToken keeps the HashSet<Permission> element type that a plain
                        // class literal would lose to erasure, so Gson builds Permission values.
                        Type permissionType = new TypeToken<HashSet<Permission>>(){}.getType();

                        duration = getElementAsDuration(jsonObject, "drive_time");
                        hasGps = getElementAsBoolean(jsonObject, "has_gps");
                        startAddress = getElementAsString(jsonObject, "start_geo_localization");
                        id = getElementAsString(jsonObject, "pk_report_id");
                        stopAddress = getElementAsString(jsonObject, "end_geo_localization");
                        distance = getElementAsDouble(jsonObject, "drive_length");
                        startDateTime = getDateTime(jsonObject, "start_timestamp");
                        endDateTime = getDateTime(jsonObject, "end_timestamp");
                        // Parsed by the plain Gson's field mapping; a missing "driver" key yields
                        // null.
                        driver = gson.fromJson(jsonObject.get("driver"), Person.class);
                        // Example: "bussiness" gives 0, any other string such as "private" gives
                        // 1, and no drive_type key gives 4; the match is exact and case-sensitive.
                        driveType = jsonObject.has("drive_type") ? (jsonObject.get("drive_type").getAsString().equals("bussiness") ? 0 : 1) : 4;
                        speed = getElementAsInt(jsonObject, "average_speed");
                        maxSpeed = getElementAsInt(jsonObject, "max_speed");
                        consumption = getElementAsDouble(jsonObject, "consumption");
                        // Only drives whose permissions array contains EDIT become editable.
                        editable = ((HashSet<Permission>)gson.fromJson(jsonObject.get("permissions"), permissionType)).contains(Permission.EDIT);

                        // A drive takes its duration from drive_time rather than time, and its
                        // addresses from start_geo_localization and end_geo_localization.
                        drives.driveStates.add(new Drive(duration, hasGps, startAddress, id, stopAddress, distance, startDateTime, endDateTime, driver, driveType, speed, maxSpeed, consumption, editable));
                        break;
                }
            }

            return drives;
        }

    }

}
