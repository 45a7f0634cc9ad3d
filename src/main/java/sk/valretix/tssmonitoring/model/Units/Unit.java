/*
 * Holds one monitored unit as parsed from the server and serves as a map cluster item.
 * UnitDeserializer first runs a separate Gson with Line.LineDeserializer registered for the plain
 * field mapping, then reads the raw JSON again to fill derived fields: ign, bpSet, location,
 * units_info values, Bluetooth response patterns, fuel text, drive coordinates and the bluetooth
 * flag. The map clustering reads getPosition, which comes from the transient location. Java
 * serialization stores location by hand in writeObject and restores it in readObject, so those two
 * methods must keep the same order. Equality and hashing use only id.
 */
package sk.valretix.tssmonitoring.model.Units;

import com.google.maps.android.clustering.ClusterItem;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import sk.valretix.tssmonitoring.descriptors.ElementTypeDescriptor;
import sk.valretix.tssmonitoring.model.Location;

import com.google.gson.annotations.SerializedName;

public class Unit implements Serializable, ClusterItem {

    @SerializedName("fk_unit_id")
    private String id;

    private List<Indicator> indicators;

    private List<Line> lines;

    private List<Function> functions;

    private Channels channels;

    /**
     * Replaced by UnitDeserializer from the IGN key on every parse, so any value Gson maps for an
     * "ign" key does not survive.
     */
    private ElementTypeDescriptor ign;

    @SerializedName("master_driver")
    private Person driver;

    @SerializedName("fk_center_id")
    private String centerID;

    @SerializedName("fk_customer_id")
    private String customerID;

    @SerializedName("gps_speed")
    private Integer gpsSpeed;

    /**
     * Replaced by UnitDeserializer from the BPSET key with the same rule as ign.
     */
    private ElementTypeDescriptor bpSet;

    private String vehicleRegistration;

    private String name;
    private String carIcon;
    private String fuel;
    /**
     * Drive track points from drive.data. After UnitDeserializer runs it is never null, only empty
     * when the track is missing.
     */
    private List<Location> coordinates;

    /**
     * Stays null unless set later or mapped from a "bluetooth" key. UnitDeserializer sets it to
     * false when some function uses the bluetooth4_uart_sec0 channel.
     */
    private Boolean bluetooth = null;

    private String bluetoothAddress;

    /**
     * Transient, so Gson skips it and default Java serialization skips it. UnitDeserializer fills
     * it from gps_point_coordinates, and writeObject and readObject carry it across serialization.
     */
    protected transient Location location;

    /**
     * Compares only id, which matches hashCode, so two parses of the same unit count as equal in
     * sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Unit unit = (Unit) o;
        return id.equals(unit.id);
    }

    /**
     * Reads the fields in the order writeObject wrote them. Arguments are evaluated left to right,
     * so the first double read goes to latitude.
     */
    private void readObject(ObjectInputStream ois)
            throws IOException, ClassNotFoundException {
        ois.defaultReadObject();
        try {
            location = new Location(ois.readDouble(), ois.readDouble());
        } catch (EOFException e) {
            location = null;
        }
    }

    /**
     * After the default fields it writes latitude and then longitude, only when location is
     * non-null, and readObject relies on that order.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.defaultWriteObject();
        if (location != null) {
            oos.writeDouble(location.getLatLng().latitude);
            oos.writeDouble(location.getLatLng().longitude);
        }
    }

    public Boolean getBluetooth() {
        return bluetooth;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public ElementTypeDescriptor getBpSet() {
        return bpSet;
    }

    public String getCarIcon() {
        return carIcon;
    }

    public String getCenterID() {
        return centerID;
    }

    public Channels getChannels() {
        return channels;
    }

    public List<Location> getCoordinates() {
        return coordinates;
    }

    public String getCustomerID() {
        return customerID;
    }

    public Person getDriver() {
        return driver;
    }

    public String getFuel() {
        return fuel;
    }

    public List<Function> getFunctions() {
        return functions;
    }

    public Integer getGpsSpeed() {
        return gpsSpeed;
    }

    public String getId() {
        return id;
    }

    public ElementTypeDescriptor getIgn() {
        return ign;
    }

    public List<Indicator> getIndicators() {
        return indicators;
    }

    public List<Line> getLines() {
        return lines;
    }

    public Location getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    /**
     * Requires location to be non-null. UnitDeserializer sets it only when gps_point_coordinates
     * is present.
     */
    @Override
    public LatLng getPosition() {
        return location.getLatLng();
    }

    /**
     * Returns null, so the clustering library gets no snippet text for this item. getTitle does
     * the same for the title.
     */
    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public String getVehicleRegistration() {
        return vehicleRegistration;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public void setBluetooth(Boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public void setBpSet(ElementTypeDescriptor bpSet) {
        this.bpSet = bpSet;
    }

    public void setCarIcon(String carIcon) {
        this.carIcon = carIcon;
    }

    public void setCoordinates(List<Location> coordinates) {
        this.coordinates = coordinates;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public void setIgn(ElementTypeDescriptor ign) {
        this.ign = ign;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the same field as setLocation.
     */
    public void setPosition(Location location) {
        this.location = location;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }

    @Override
    public String toString() {
        return "Unit{" +
                "id='" + id + '\'' +
                ", gpsSpeed=" + gpsSpeed +
                ", centerID='" + centerID + '\'' +
                ", driver=" + driver +
                ", indicators=" + indicators +
                ", lines=" + lines +
                ", functions=" + functions +
                ", channels=" + channels +
                ", ign=" + ign +
                ", bpSet=" + bpSet +
                ", position=" + location +
                ", vehicleRegistration='" + vehicleRegistration + '\'' +
                ", name='" + name + '\'' +
                ", carIcon='" + carIcon + '\'' +
                ", fuel='" + fuel + '\'' +
                ", coordinates=" + coordinates +
                ", bluetooth=" + bluetooth +
                ", bluetoothAddress='" + bluetoothAddress + '\'' +
                '}';
    }

    public static class UnitDeserializer implements JsonDeserializer<Unit> {

        @Override
        public Unit deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Builds a fresh Gson that does not include this deserializer, so the call does not
            // recurse. All steps below then overwrite or add to the result of this default
            // mapping.
            Unit unit = new GsonBuilder().registerTypeAdapter(Line.class, new Line.LineDeserializer()).create().fromJson(json, Unit.class);

            JsonObject jsonObject = json.getAsJsonObject();

            // IGN maps to descriptor 1 for the string "1" and to 0 for any other value. It maps to
            // 4 when the key is absent or holds JSON null.
            if (jsonObject.get("IGN") != null && !jsonObject.get("IGN").isJsonNull()) {
                if (jsonObject.get("IGN").getAsString().equals("1")) {
                    unit.setIgn(new ElementTypeDescriptor(1));
                } else {
                    unit.setIgn(new ElementTypeDescriptor(0));
                }
            } else {
                unit.setIgn(new ElementTypeDescriptor(4));
            }

            // BPSET follows the same mapping as IGN just above.
            if (jsonObject.get("BPSET") != null && !jsonObject.get("BPSET").isJsonNull()) {
                if (jsonObject.get("BPSET").getAsString().equals("1")) {
                    unit.setBpSet(new ElementTypeDescriptor(1));
                } else {
                    unit.setBpSet(new ElementTypeDescriptor(0));
                }
            } else {
                unit.setBpSet(new ElementTypeDescriptor(4));
            }

            // Both lat and lng must be present inside the object. Without this key, location stays
            // null.
            if (jsonObject.get("gps_point_coordinates") != null && !jsonObject.get("gps_point_coordinates").isJsonNull()) {
                unit.setLocation(new Location(
                        jsonObject.getAsJsonObject("gps_point_coordinates").get("lat").getAsDouble(),
                        jsonObject.getAsJsonObject("gps_point_coordinates").get("lng").getAsDouble())
                );
            }

            // These setters run after the default mapping, so units_info values replace the
            // top-level ones. For example, a units_info.name replaces a top-level "name".
            if (jsonObject.get("units_info") != null && !jsonObject.get("units_info").isJsonNull()) {
                if (jsonObject.getAsJsonObject("units_info").get("vehicle_registration") != null && !jsonObject.getAsJsonObject("units_info").get("vehicle_registration").isJsonNull()) {
                    unit.setVehicleRegistration(jsonObject.getAsJsonObject("units_info").get("vehicle_registration").getAsString());
                }
                if (jsonObject.getAsJsonObject("units_info").get("car_icon") != null && !jsonObject.getAsJsonObject("units_info").get("car_icon").isJsonNull()) {
                    unit.setCarIcon(jsonObject.getAsJsonObject("units_info").get("car_icon").getAsString());
                }
                if (jsonObject.getAsJsonObject("units_info").get("name") != null && !jsonObject.getAsJsonObject("units_info").get("name").isJsonNull()) {
                    unit.setName(jsonObject.getAsJsonObject("units_info").get("name").getAsString());
                }
            }

            // Requires that Gson already built channels with a Bluetooth UART part from this same
            // object, because the patterns are written into it.
            if (jsonObject.get("channels") != null && !jsonObject.get("channels").isJsonNull()) {
                if (jsonObject.getAsJsonObject("channels").get("bluetooth4_uart_sec0") != null && !jsonObject.getAsJsonObject("channels").get("bluetooth4_uart_sec0").isJsonNull()) {
                    if (jsonObject.getAsJsonObject("channels").getAsJsonObject("bluetooth4_uart_sec0").get("auth_cmd_respond_re") != null
                            && !jsonObject.getAsJsonObject("channels").getAsJsonObject("bluetooth4_uart_sec0").get("auth_cmd_respond_re").isJsonNull()
                            && jsonObject.getAsJsonObject("channels").getAsJsonObject("bluetooth4_uart_sec0").get("auth_cmd_respond_re").isJsonPrimitive()) {
                        // toString gives the JSON text of the primitive, quotes and escapes
                        // included, and substring cuts off the first and last character. For a
                        // string value a\d, toString yields "a\\d", which becomes a\\d, where
                        // getAsString would give a\d.
                        String str = jsonObject.getAsJsonObject("channels").getAsJsonObject("bluetooth4_uart_sec0").get("auth_cmd_respond_re").getAsJsonPrimitive().toString();
                        unit.getChannels().getBluetooth4Uart().setAuthCmdRespondRe(str.substring(1, str.length() - 1));
                    }
                    if (jsonObject.getAsJsonObject("channels").getAsJsonObject("bluetooth4_uart_sec0").get("check_cmd_respond_re") != null
                            && !jsonObject.getAsJsonObject("channels").getAsJsonObject("bluetooth4_uart_sec0").get("check_cmd_respond_re").isJsonNull()
                            && jsonObject.getAsJsonObject("channels").getAsJsonObject("bluetooth4_uart_sec0").get("check_cmd_respond_re").isJsonPrimitive()) {
                        String str = jsonObject.getAsJsonObject("channels").getAsJsonObject("bluetooth4_uart_sec0").get("check_cmd_respond_re").getAsJsonPrimitive().toString();
                        unit.getChannels().getBluetooth4Uart().setCheckCmdRespondRe(str.substring(1, str.length() - 1));
                    }
                }
            }

            // CANFUELLL wins over CANFUELLP. For example, CANFUELLL "45" gives "45 l", and with
            // only CANFUELLP "60" the result is "60 %". With neither key, fuel keeps its
            // default-mapped value.
            if (jsonObject.get("CANFUELLL") != null && !jsonObject.get("CANFUELLL").isJsonNull()) {
                unit.setFuel(jsonObject.get("CANFUELLL").getAsString() + " l");
            } else if (jsonObject.get("CANFUELLP") != null && !jsonObject.get("CANFUELLP").isJsonNull()) {
                unit.setFuel(jsonObject.get("CANFUELLP").getAsString() + " %");
            }

            List<Location> coordinates = new ArrayList<>();
            if (jsonObject.get("drive") != null && !jsonObject.get("drive").isJsonNull()) {
                JsonObject drive = jsonObject.getAsJsonObject("drive");
                if (drive.get("data") != null && !drive.get("data").isJsonNull()) {
                    // Each element of data must be an object with gps_point_coordinates holding
                    // lat and lng. Points are kept in array order.
                    for (JsonElement pointElement : drive.get("data").getAsJsonArray()) {
                        coordinates.add(
                                new Location(
                                        pointElement.getAsJsonObject().getAsJsonObject("gps_point_coordinates").get("lat").getAsDouble(),
                                        pointElement.getAsJsonObject().getAsJsonObject("gps_point_coordinates").get("lng").getAsDouble()
                                )
                        );
                    }
                }
            }
            unit.setCoordinates(coordinates);

            // A unit without functions (the key missing or null) gets an empty list.
            if (unit.functions == null) {
                unit.functions = new ArrayList<>();
            }
            // finding if there is bluetooth4 uart channel that is used in any function
            for (Function function : unit.getFunctions()) {
                // Stops at the first match. With no match, bluetooth keeps its default-mapped
                // value, null when absent.
                if (function.getUsedChannels().contains("bluetooth4_uart_sec0")) {
                    unit.setBluetooth(false);
                    break;
                }
            }
            return unit;
        }
    }
}
