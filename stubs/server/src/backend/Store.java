// Stand-in for the app's backend server, which can't be had here: all of its state, held in
// memory. It is loaded from data.json at start; the calls change it, nothing is written back.
package backend;

import com.google.gson.*;

import java.io.IOException;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;

final class Store {

    /** Who holds a drive book entry open for editing, and until when (epoch seconds). */
    record Lock(String token, String username, long until) {
    }

    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final ZoneId zone;
    final JsonArray users, modules, customers, units, drives, fuelings, notifications;
    final JsonArray currencies, products, quantities, driveTypes;
    final JsonObject drivers, notificationKinds, labels;

    /** Registered push devices: device token -> what the app sent, plus the user name. */
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Uploaded app logs, each with the device that sent it. */
    final List<JsonObject> logs = new ArrayList<>();
    /** Drive book locks: drive id -> lock. */
    final Map<String, Lock> locks = new HashMap<>();

    Store(Path dataFile) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        zone = ZoneId.of(Json.str(root, "zone"));
        users = root.getAsJsonArray("users");
        modules = root.getAsJsonArray("modules");
        customers = root.getAsJsonArray("customers");
        units = root.getAsJsonArray("units");
        drives = root.getAsJsonArray("drives");
        fuelings = root.getAsJsonArray("fuelings");
        notifications = root.getAsJsonArray("notifications");
        currencies = root.getAsJsonArray("currencies");
        products = root.getAsJsonArray("products");
        quantities = root.getAsJsonArray("quantities");
        driveTypes = root.getAsJsonArray("drive_types");
        drivers = root.getAsJsonObject("drivers");
        notificationKinds = root.getAsJsonObject("notification_kinds");
        labels = root.getAsJsonObject("labels");

        // The data is written around anchor_date; moving it to today keeps "today" and "yesterday"
        // meaningful whenever the server runs.
        if (!"false".equals(System.getProperty("backend.shiftDays"))) {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(Json.str(root, "anchor_date")), LocalDate.now(zone));
            Json.objects(drives).forEach(d -> shift(d, days, "start", "end"));
            Json.objects(fuelings).forEach(f -> shift(f, days, "time"));
            Json.objects(notifications).forEach(n -> shift(n, days, "time"));
            Json.objects(units).forEach(u -> shift(info(u), days, "last_correction"));
        }
    }

    private static void shift(JsonObject o, long days, String... keys) {
        for (String key : keys) {
            String value = Json.str(o, key);
            if (value != null) o.addProperty(key, LOCAL.format(LocalDateTime.parse(value).plusDays(days)));
        }
    }

    JsonObject user(String username) {
        return Json.find(users, "username", username);
    }

    List<JsonObject> unitsOf(JsonObject user) {
        List<JsonObject> list = Json.objects(units);
        list.removeIf(u -> !Json.str(u, "fk_customer_id").equals(Json.str(user, "fk_customer_id")));
        return list;
    }

    /** The unit with this id if the user may see it; otherwise the call fails with 404. */
    JsonObject unitFor(JsonObject user, String unitId) {
        for (JsonObject unit : unitsOf(user)) {
            if (Json.str(unit, "fk_unit_id").equals(unitId)) return unit;
        }
        throw new ApiError(404, "Unknown unit " + unitId);
    }

    /** The part of a stored unit that is state behind the answers, not sent as it is. */
    static JsonObject info(JsonObject unit) {
        return unit.getAsJsonObject("info");
    }

    /** The unit's drives, oldest first. */
    List<JsonObject> drivesOf(String unitId) {
        List<JsonObject> list = Json.objects(drives);
        list.removeIf(d -> !unitId.equals(Json.str(d, "unit")));
        list.sort(Comparator.comparingLong(d -> epoch(Json.str(d, "start"))));
        return list;
    }

    /** The drive with this id if it belongs to one of the user's units; otherwise 404. */
    JsonObject driveFor(JsonObject user, String driveId) {
        JsonObject drive = Json.find(drives, "pk_report_id", driveId);
        if (drive == null) throw new ApiError(404, "Unknown drive " + driveId);
        unitFor(user, Json.str(drive, "unit"));
        return drive;
    }

    JsonObject driver(String id) {
        return id == null || !drivers.has(id) ? null : drivers.getAsJsonObject(id).deepCopy();
    }

    /** The next free numeric id of a list, as text. */
    static String nextId(JsonArray list, String key) {
        long max = 0;
        for (JsonObject o : Json.objects(list)) max = Math.max(max, Long.parseLong(Json.str(o, key)));
        return String.valueOf(max + 1);
    }

    /** A text of the labels table in the language, falling back to English. */
    String label(String lang, String key) {
        return Json.str(labels.getAsJsonObject(labels.has(lang) ? lang : "en"), key);
    }

    /** A title that is either plain text or an object of texts by language. */
    static String localized(JsonObject o, String key, String lang) {
        if (o.get(key).isJsonPrimitive()) return Json.str(o, key);
        JsonObject texts = o.getAsJsonObject(key);
        return Json.str(texts, texts.has(lang) ? lang : "en");
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Epoch seconds of a local time as stored in data.json ("2026-12-13T14:05:00"). */
    long epoch(String localTime) {
        return LocalDateTime.parse(localTime).atZone(zone).toEpochSecond();
    }

    String local(long epochSeconds) {
        return LOCAL.format(LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), zone));
    }

    String iso(String localTime) {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(LocalDateTime.parse(localTime).atZone(zone));
    }

    /**
     * Reads the times the app sends: "yyyy-MM-dd HH:mm:ss x" (e.g. "2026-12-13 14:05:00 +01"), the
     * same with '-' and '+' stripped ("20261213 14:05:00 01"; the offset sign is lost, so it is
     * taken as positive) and "yyyyMMddHHmm" in the server's zone. Null if none fits.
     */
    Long parseAppTime(String text) {
        try {
            String s = text.trim();
            if (s.matches("\\d{12}")) {
                return LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyyMMddHHmm")).atZone(zone).toEpochSecond();
            }
            String[] parts = s.split(" ");
            String pattern = parts[0].contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyyMMdd HH:mm:ss";
            LocalDateTime local = LocalDateTime.parse(parts[0] + " " + parts[1], DateTimeFormatter.ofPattern(pattern));
            if (parts.length < 3) return local.atZone(zone).toEpochSecond();
            int sign = parts[2].startsWith("-") ? -1 : 1;
            String digits = parts[2].replaceAll("[^0-9]", "") + "00";
            ZoneOffset offset = ZoneOffset.ofHoursMinutes(sign * Integer.parseInt(digits.substring(0, 2)),
                    sign * Integer.parseInt(digits.substring(2, 4)));
            return local.atOffset(offset).toEpochSecond();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
