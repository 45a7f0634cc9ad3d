// Stand-in for the app's backend server, which can't be had here: the drive log of a day (drives,
// stops, pauses), days with drives, route points, the drive book (read/lock, save, close) and the
// customer's drive types.
package backend;

import com.google.gson.*;

import java.time.LocalDate;
import java.time.format.*;
import java.util.*;

final class DriveApi {

    /** A standstill shorter than this is a "pause", a longer one a "stop". */
    private static final long PAUSE_SECONDS = 20 * 60;
    private static final long LOCK_SECONDS = 15 * 60;
    /** Route points per stretch between two stored waypoints. */
    private static final int STEPS = 5;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final String[] COLORS = {"#00897B", "#F4511E", "#3949AB", "#C0CA33", "#8E24AA"};

    private final Store store;

    DriveApi(Store store) {
        this.store = store;
    }

    /**
     * POST onlines/drives.json {date: "yyyyMMdd", id: unitId, areas_names, driver_identifications,
     * fuel_consumptions, fuel_imports} -> the day in order, with stops and pauses between drives.
     */
    JsonElement day(Call c) {
        LocalDate date = date(c);
        String unitId = Json.str(store.unitFor(c.user, c.required("id")), "fk_unit_id");
        long free = date.atStartOfDay(store.zone).toEpochSecond();
        long dayEnd = Math.min(date.plusDays(1).atStartOfDay(store.zone).toEpochSecond(), store.now());
        int[] counters = new int[2];
        JsonObject previous = null;
        JsonArray items = new JsonArray();
        for (JsonObject drive : drivesOn(unitId, date)) {
            long start = store.epoch(Json.str(drive, "start"));
            if (start > free) {
                items.add(standstill(c, unitId, free, start, previous != null ? previous : drive, previous != null, counters));
            }
            items.add(driveItem(c, drive));
            free = Math.max(free, end(drive));
            previous = drive;
        }
        if (previous != null && dayEnd > free) items.add(standstill(c, unitId, free, dayEnd, previous, true, counters));
        return items;
    }

    /** A stop or pause from..to at the end (or, before the first drive, the start) of a drive. */
    private JsonObject standstill(Call c, String unitId, long from, long to, JsonObject drive, boolean atEnd, int[] counters) {
        boolean pause = to - from < PAUSE_SECONDS;
        JsonArray waypoints = drive.getAsJsonArray("route");
        JsonArray point = waypoints.get(atEnd ? waypoints.size() - 1 : 0).getAsJsonArray();
        JsonObject o = Json.obj("type", pause ? "pause" : "stop",
                "fuel_import", c.flag("fuel_imports", true) ? fuelImport(unitId, from, to) : "",
                "time", to - from, "has_gps", true,
                pause ? "start_geo_localization" : "geo_localization", place(c, drive, atEnd ? "to" : "from", point),
                "gps", Json.latLng(point), pause ? "start_timestamp" : "timestamp", from,
                "counter", ++counters[pause ? 1 : 0]);
        if (pause) {
            o.addProperty("consumption", Math.round((to - from) / 3600.0 * 0.8 * 100) / 100.0);
            o.addProperty("time_color", to - from > 10 * 60 ? "#FB8C00" : "#43A047");
        }
        return o;
    }

    /** The fuelings of the unit during a standstill, e.g. "43.5 l", or "" when there are none. */
    private String fuelImport(String unitId, long from, long to) {
        List<String> parts = new ArrayList<>();
        for (JsonObject f : Json.objects(store.fuelings)) {
            long time = store.epoch(Json.str(f, "time"));
            if (unitId.equals(Json.str(f, "unit")) && time >= from && time < to) {
                parts.add(Json.num(f, "quantity") + " " + Json.str(Json.find(store.quantities, "id", Json.str(f, "quantity_unit")), "shortcut"));
            }
        }
        return String.join(", ", parts);
    }

    private JsonObject driveItem(Call c, JsonObject drive) {
        long start = store.epoch(Json.str(drive, "start"));
        long end = end(drive);
        double km = Json.num(drive, "km");
        JsonArray waypoints = drive.getAsJsonArray("route");
        JsonArray permissions = new JsonArray();
        // A drive that the data marks "editable": false can't be edited by anyone.
        if (c.can("Edit") && !"false".equals(Json.str(drive, "editable"))) permissions.add("Edit");
        JsonObject o = Json.obj("type", "drive", "pk_report_id", Json.str(drive, "pk_report_id"),
                "drive_time", end - start, "has_gps", true,
                "start_geo_localization", place(c, drive, "from", waypoints.get(0).getAsJsonArray()),
                "end_geo_localization", place(c, drive, "to", waypoints.get(waypoints.size() - 1).getAsJsonArray()),
                "drive_length", km, "start_timestamp", start, "end_timestamp", end,
                "average_speed", end > start ? Math.round(km / ((end - start) / 3600.0)) : 0,
                "max_speed", drive.get("max_speed").getAsInt(),
                "note", Json.str(drive, "note"), "fk_drive_custom_type_id", Json.str(drive, "custom_type"),
                "permissions", permissions);
        // The app reads an absent drive_type as "not set"; JSON null would break it.
        if (Json.str(drive, "drive_type") != null) o.addProperty("drive_type", Json.str(drive, "drive_type"));
        if (c.flag("driver_identifications", true)) o.add("driver", store.driver(Json.str(drive, "driver")));
        if (c.flag("fuel_consumptions", true)) o.addProperty("consumption", Json.num(drive, "consumption"));
        return o;
    }

    /** The place name, or "lat, lng" when the request turned areas_names off. */
    private static String place(Call c, JsonObject drive, String key, JsonArray point) {
        return c.flag("areas_names", true) ? Json.str(drive, key) : point.get(0) + ", " + point.get(1);
    }

    /** GET drivesBook/days/{unitId}?from=&to= (epoch seconds, to exclusive) -> [{"day": "yyyy-MM-dd"}]. */
    JsonElement days(Call c) {
        String unitId = Json.str(store.unitFor(c.user, c.id), "fk_unit_id");
        Double from = Json.number(c.required("from"));
        Double to = Json.number(c.required("to"));
        if (from == null || to == null) throw new ApiError(400, "from and to must be epoch seconds");
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject drive : store.drivesOf(unitId)) {
            long start = store.epoch(Json.str(drive, "start"));
            if (start >= from && start < to) days.add(Json.str(drive, "start").substring(0, 10));
        }
        JsonArray array = new JsonArray();
        days.forEach(day -> array.add(Json.obj("day", day)));
        return array;
    }

    /** POST drives/detail {date, id: unitId} -> {"<pk_report_id>": [route points], ...}. */
    JsonElement detail(Call c) {
        LocalDate date = date(c);
        String unitId = Json.str(store.unitFor(c.user, c.required("id")), "fk_unit_id");
        JsonObject data = new JsonObject();
        drivesOn(unitId, date).forEach(drive -> data.add(Json.str(drive, "pk_report_id"), route(drive)));
        return data;
    }

    /** The drive's route as [{"gps_point_coordinates": {lat, lng}}], filled in between waypoints. */
    static JsonArray route(JsonObject drive) {
        JsonArray waypoints = drive.getAsJsonArray("route");
        JsonArray points = new JsonArray();
        for (int i = 0; i < waypoints.size(); i++) {
            JsonArray a = waypoints.get(i).getAsJsonArray();
            JsonArray b = i + 1 < waypoints.size() ? waypoints.get(i + 1).getAsJsonArray() : a;
            for (int s = 0; s < (a == b ? 1 : STEPS); s++) {
                JsonArray point = new JsonArray();
                for (int k = 0; k < 2; k++) {
                    double value = a.get(k).getAsDouble() + (b.get(k).getAsDouble() - a.get(k).getAsDouble()) * s / STEPS;
                    point.add(Math.round(value * 1e6) / 1e6);
                }
                points.add(Json.obj("gps_point_coordinates", Json.latLng(point)));
            }
        }
        return points;
    }

    /** POST drivesBook/read {id: driveId}: the entry, locked for this reader for 15 minutes. */
    JsonElement read(Call c) {
        String id = c.required("id");
        JsonObject drive = store.driveFor(c.user, id);
        JsonObject unitsInfo = Json.find(store.units, "fk_unit_id", Json.str(drive, "unit")).getAsJsonObject("units_info");
        String error = lockedByOther(id, c);
        if (error == null) store.locks.put(id, new Store.Lock(c.token, Json.str(c.user, "username"), store.now() + LOCK_SECONDS));
        String type = Json.str(drive, "drive_type");
        return Json.obj("error", error, "drive_type", type != null ? type : "bussiness",
                "unit_ecv", Json.str(unitsInfo, "vehicle_registration"), "unit_name", Json.str(unitsInfo, "name"),
                "note", Json.str(drive, "note"), "fk_drive_custom_type_id", Json.str(drive, "custom_type"));
    }

    /** POST drivesBook/close {id}: gives up this reader's lock. */
    JsonElement close(Call c) {
        String id = c.required("id");
        store.driveFor(c.user, id);
        String error = lockedByOther(id, c);
        if (error != null) return Json.error(error);
        store.locks.remove(id);
        return JsonNull.INSTANCE;
    }

    /** POST drivesBook/save {id, drive_type "bussiness"|"private", custom_drive_type, note}. */
    JsonElement save(Call c) {
        String id = c.required("id");
        JsonObject drive = store.driveFor(c.user, id);
        String error = lockedByOther(id, c);
        if (error != null) return Json.error(error);
        String type = c.param("drive_type");
        String custom = c.param("custom_drive_type");
        String note = c.param("note");
        if (type != null) {
            c.require("Drives.Edit.DriveType");
            if (!type.equals("bussiness") && !type.equals("private")) return Json.error("Unknown drive type " + type + ".");
        }
        if (custom != null) {
            c.require("Drives.Edit.CustomDriveType");
            JsonObject known = Json.find(store.driveTypes, "pk_drive_custom_type_id", custom);
            if (!custom.isEmpty() && (known == null || !sameCustomer(known, c))) return Json.error("Unknown custom drive type " + custom + ".");
        }
        if (note != null) c.require("Drives.Edit.Note");
        if (type != null) drive.addProperty("drive_type", type);
        if (custom != null) drive.addProperty("custom_type", custom.isEmpty() ? null : custom);
        if (note != null) drive.addProperty("note", note);
        return JsonNull.INSTANCE;
    }

    private String lockedByOther(String driveId, Call c) {
        Store.Lock lock = store.locks.get(driveId);
        if (lock == null || lock.until() < store.now() || lock.token().equals(c.token)) return null;
        return "The drive is being edited by " + lock.username() + ".";
    }

    /** GET driveTypes/index -> the drive types of the user's customer. */
    JsonElement driveTypes(Call c) {
        JsonArray array = new JsonArray();
        Json.objects(store.driveTypes).stream().filter(t -> sameCustomer(t, c)).forEach(t -> array.add(t.deepCopy()));
        return array;
    }

    /** POST driveTypes/create {title, note, fk_customer_id, is_private, color} -> the new type with its id. */
    JsonElement createDriveType(Call c) {
        c.require("DriveTypes.Add");
        String id = Store.nextId(store.driveTypes, "pk_drive_custom_type_id");
        String color = c.param("color");
        JsonObject type = Json.obj("pk_drive_custom_type_id", id,
                "color", color != null ? color : COLORS[Integer.parseInt(id) % COLORS.length],
                "title", c.required("title"), "note", c.param("note"),
                "fk_customer_id", Json.str(c.user, "fk_customer_id"), "is_private", c.flag("is_private", false));
        store.driveTypes.add(type);
        return type.deepCopy();
    }

    private static boolean sameCustomer(JsonObject driveType, Call c) {
        return Json.str(driveType, "fk_customer_id").equals(Json.str(c.user, "fk_customer_id"));
    }

    private List<JsonObject> drivesOn(String unitId, LocalDate date) {
        List<JsonObject> list = store.drivesOf(unitId);
        list.removeIf(drive -> !Json.str(drive, "start").startsWith(date.toString()));
        return list;
    }

    /** The end of a drive; one still going (end null) ends now. */
    private long end(JsonObject drive) {
        String end = Json.str(drive, "end");
        return end != null ? store.epoch(end) : Math.max(store.epoch(Json.str(drive, "start")), store.now());
    }

    /** The request's date (yyyyMMdd), checked against Drives.Today or Drives.History. */
    private LocalDate date(Call c) {
        try {
            LocalDate date = LocalDate.parse(c.required("date"), DAY);
            c.require(date.equals(LocalDate.now(store.zone)) ? "Drives.Today" : "Drives.History");
            return date;
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "date must be yyyyMMdd");
        }
    }
}
