/*
 * Checks that units JSON, read through a Gson that has Unit.UnitDeserializer registered, becomes
 * Unit objects with the values the app reads. The first test takes a full unit and a sparse one
 * from the shared UNITS fixture. The second feeds null and list values where an object or text is
 * expected. The third checks that parsed units and a deserialized notification keep their
 * coordinates after a round trip through SerializationUtils.
 */
package sk.valretix.tssmonitoring.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import utils.SerializationUtils;

import sk.valretix.tssmonitoring.model.DrivesDetail.DriveDetail;
import sk.valretix.tssmonitoring.model.DrivesDetail.DriveDetailResponse;
import sk.valretix.tssmonitoring.model.Notifications.Notification;
import sk.valretix.tssmonitoring.model.Units.Function;
import sk.valretix.tssmonitoring.model.Units.OnlineIndex;
import sk.valretix.tssmonitoring.model.Units.Unit;

@RunWith(RobolectricTestRunner.class)
public class UnitsParsingTest {

    /**
     * The first unit, u1, fills every field the first test reads. The second, u2, has no BPSET, no
     * location and no channels, and gives only a fuel percentage, so the same fixture also covers
     * the fallbacks.
     */
    private static final String UNITS = "{\"response\":{\"status\":{\"code\":0},\"data\":["
            + "{\"fk_unit_id\":\"u1\",\"IGN\":\"1\",\"BPSET\":\"0\",\"CANFUELLL\":\"42\",\"CANFUELLP\":\"80\","
            + "\"gps_point_coordinates\":{\"lat\":48.15,\"lng\":17.11},"
            + "\"units_info\":{\"vehicle_registration\":\"BA-123AB\",\"name\":\"Truck\"},"
            + "\"master_driver\":{\"name\":\"Jan\",\"surname\":\"Novak\"},"
            + "\"channels\":{\"bluetooth4_uart_sec0\":{\"device_name\":\"PM-1\",\"auth_cmd_respond_re\":\"OK\"}},"
            + "\"lines\":[{\"key\":\"driver\",\"value\":{\"name\":\"Jan\",\"surname\":\"Novak\"}},{\"key\":\"speed\",\"value\":\"50\"}],"
            + "\"drive\":{\"data\":[{\"gps_point_coordinates\":{\"lat\":48.1,\"lng\":17.1}},{\"gps_point_coordinates\":{\"lat\":48.2,\"lng\":17.2}}]},"
            + "\"functions\":[{\"function_id\":\"lock\",\"used_channels\":[\"bluetooth4_uart_sec0\"],"
            + "\"states\":[{\"id\":\"on\",\"title\":\"Locked\"},{\"id\":\"off\",\"title\":\"Open\"}],"
            + "\"function_state_id_resolver\":{\"type\":\"literal\",\"id\":\"on\"}}]},"
            + "{\"fk_unit_id\":\"u2\",\"IGN\":\"0\",\"CANFUELLP\":\"55\",\"functions\":[]}]}}";

    /**
     * The custom deserializer is registered only for Unit, so it runs once for each element of the
     * response's data list.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(Unit.class, new Unit.UnitDeserializer()).create();

    @Test
    public void unitListIsParsedIntoUnitsWithFunctionsAndStates() {
        List<Unit> units = gson.fromJson(UNITS, OnlineIndex.class).getResponse().getData();

        assertEquals(2, units.size());
        Unit truck = units.get(0);
        // The IGN and BPSET texts "1" and "0" are expected to come back as element types 1 and 0.
        assertEquals(1, truck.getIgn().getElementType());
        assertEquals(0, truck.getBpSet().getElementType());
        assertEquals(48.15, truck.getLocation().getLatLng().latitude, 1e-9);
        assertEquals("BA-123AB", truck.getVehicleRegistration());
        // u1 sends both CANFUELLL 42 and CANFUELLP 80, and the litres are expected to win as "42
        // l". u2 sends only CANFUELLP 55 and gets "55 %".
        assertEquals("42 l", truck.getFuel());
        assertEquals("Novak", truck.getDriver().getSurname());
        // The two points under drive.data become the unit's coordinate list, kept in order.
        assertEquals(2, truck.getCoordinates().size());
        // A line's value may be an object, read through getValueObj, or plain text, read through
        // getValueStr.
        assertEquals("Novak", truck.getLines().get(0).getValueObj().getSurname());
        assertEquals("50", truck.getLines().get(1).getValueStr());
        // A unit whose channels map is present is expected to give false. u2, which has no
        // channels, gives null, so the flag has three states.
        assertFalse(truck.getBluetooth());
        Function lock = truck.getFunctions().get(0);
        assertEquals(2, lock.getStates().size());
        assertEquals("Open", lock.getStates().get(1).getTitle());
        // A literal resolver carries the state id "on" directly.
        assertEquals("on", lock.getStateResolver().getId());

        Unit other = units.get(1);
        assertEquals(0, other.getIgn().getElementType());
        // A missing BPSET is expected to give element type 4, not 0.
        assertEquals(4, other.getBpSet().getElementType());
        assertEquals("55 %", other.getFuel());
        assertNull(other.getBluetooth());
        // Without gps_point_coordinates, the location stays null.
        assertNull(other.getLocation());
    }

    /** A unit with its functions null, lines with a null and a list value, drive details whose data is null or a list. */
    @Test
    public void nullsAndListsWhereObjectsOrTextsAreExpectedParse() {
        Unit unit = gson.fromJson("{\"response\":{\"data\":[{\"fk_unit_id\":\"u5\",\"functions\":null,"
                + "\"lines\":[{\"key\":\"note\",\"value\":null},{\"key\":\"zones\",\"value\":[\"A\",\"B\"]}]}]}}", OnlineIndex.class).getResponse().getData().get(0);
        // A null functions array is expected to become an empty list, not null.
        assertTrue(unit.getFunctions().isEmpty());
        assertNull(unit.getLines().get(0).getValueStr());
        // A list value is kept as its raw JSON text.
        assertEquals("[\"A\",\"B\"]", unit.getLines().get(1).getValueStr());

        // Drive details need their own Gson, with the deserializer registered for
        // DriveDetailResponse.
        Gson details = new GsonBuilder().registerTypeAdapter(DriveDetailResponse.class, new DriveDetailResponse.DrivesDetailDeserializer()).create();
        assertTrue(details.fromJson("{\"response\":{\"data\":null}}", DriveDetail.class).getResponse().getData().isEmpty());
        // Data given as a list of points is also expected to yield an empty data list.
        assertTrue(details.fromJson("{\"response\":{\"data\":[{\"gps_point_coordinates\":{\"lat\":48.1,\"lng\":17.1}}]}}", DriveDetail.class).getResponse().getData().isEmpty());
    }

    /** As the offline cache stores the units, and as a notification is passed whole. */
    @SuppressWarnings("unchecked")
    @Test
    public void unitsAndNotificationsKeepTheirPositionsWhenSerialized() throws Exception {
        // Java serialization writes and reads back the whole parsed list.
        List<Unit> units = (List<Unit>) SerializationUtils.deserialize(SerializationUtils.serialize(gson.fromJson(UNITS, OnlineIndex.class).getResponse().getData()));
        // The second coordinate of the first unit, 48.2, must survive the round trip.
        assertEquals(48.2, units.get(0).getCoordinates().get(1).getLatLng().latitude, 1e-9);

        Notification notification = new GsonBuilder().registerTypeAdapter(Notification.class, new Notification.NotificationDeserializer()).create().fromJson(
                "{\"pk_event_id\":5,\"event_timestamp\":\"2026-12-13T08:00:00+01:00\",\"gps_point_coordinates\":{\"lat\":48.15,\"lng\":17.11}}", Notification.class);
        // The notification's location is read from gps_point_coordinates and must still give
        // longitude 17.11 after the round trip.
        assertEquals(17.11, ((Notification) SerializationUtils.deserialize(SerializationUtils.serialize(notification))).getLocation().getLatLng().longitude, 1e-9);
    }
}
