// Stand-in for the app's backend server, which can't be had here: the signed-in user (users/me,
// password change), push device registration, notifications and the app's log upload.
package backend;

import com.google.gson.*;

import java.util.*;

final class UserApi {

    private final Store store;

    UserApi(Store store) {
        this.store = store;
    }

    /** GET users/me.json -> {"user": User}; the badge (unread notifications) only for users who may read them. */
    JsonElement me(Call c) {
        JsonObject u = c.user;
        JsonObject user = new JsonObject();
        for (String key : List.of("pk_user_id", "username", "name", "fk_customer_id", "reset_on_login",
                "language_shortcut", "module_id_autoopen_app", "permissions_app", "log_levels_app")) {
            user.add(key, u.get(key).deepCopy());
        }
        if (c.can("Notifications")) user.addProperty("badge", unread(u));
        JsonArray modules = new JsonArray();
        for (JsonObject module : Json.objects(store.modules)) {
            if (!Json.contains(u.getAsJsonArray("modules"), Json.str(module, "module_id"))) continue;
            JsonObject copy = module.deepCopy();
            copy.addProperty("url", c.url(Json.str(module, "url")));
            copy.addProperty("icon", c.url(Json.str(module, "icon")));
            modules.add(copy);
        }
        user.add("modules_app", modules);
        JsonArray groups = Json.find(store.customers, "id", Json.str(u, "fk_customer_id")).getAsJsonArray("groups").deepCopy();
        JsonArray centers = new JsonArray();
        addCenters(groups, "", 0, centers);
        user.add("groups", groups);
        user.add("centers", centers);
        return Json.obj("user", user);
    }

    /** Flattens the group tree into {id, name, fullName, hierarchyNumber} for each center. */
    private static void addCenters(JsonArray groups, String prefix, int depth, JsonArray out) {
        for (JsonObject group : Json.objects(groups)) {
            String name = Json.str(group, "name");
            String fullName = prefix.isEmpty() ? name : prefix + " // " + name;
            if ("center".equals(Json.str(group, "type"))) {
                out.add(Json.obj("id", Json.str(group, "id"), "name", name, "fullName", fullName, "hierarchyNumber", depth));
            }
            addCenters(group.getAsJsonArray("groups"), fullName, depth + 1, out);
        }
    }

    /** POST users/changepassword {password, password_retype}. */
    JsonElement changePassword(Call c) {
        String password = c.param("password");
        if (password == null || password.isEmpty()) return Json.error("The password must not be empty.");
        if (!password.equals(c.param("password_retype"))) return Json.error("The passwords do not match.");
        c.user.addProperty("password", password);
        c.user.addProperty("reset_on_login", "0");
        return JsonNull.INSTANCE;
    }

    /** POST devices/register (FirebaseRequest: device_token, device_system, ...); push messages are notifications. */
    JsonElement registerDevice(Call c) {
        c.require("Notifications");
        JsonObject device = c.body.deepCopy();
        device.addProperty("username", Json.str(c.user, "username"));
        store.devices.put(c.required("device_token"), device);
        return JsonNull.INSTANCE;
    }

    /** POST devices/deregister {device_token}. */
    JsonElement deregisterDevice(Call c) {
        String token = c.param("device_token");
        if (token == null || store.devices.remove(token) == null) return Json.error("Unknown device token.");
        return JsonNull.INSTANCE;
    }

    /** GET notifications/index?page=&limit=&lang= */
    JsonElement notifications(Call c) {
        c.require("Notifications");
        return view(c.page(visible(c.user, null)), c);
    }

    /** GET notifications/unit/{unitId}?page=&limit=&lang= */
    JsonElement unitNotifications(Call c) {
        c.require("Notifications");
        store.unitFor(c.user, c.id);
        return view(c.page(visible(c.user, c.id)), c);
    }

    /** POST notifications/readAll */
    JsonElement readAllNotifications(Call c) {
        visible(c.user, null).forEach(n -> n.addProperty("opened", true));
        return JsonNull.INSTANCE;
    }

    private int unread(JsonObject user) {
        return (int) visible(user, null).stream().filter(n -> !n.get("opened").getAsBoolean()).count();
    }

    /** The notifications of the user's units (or of one unit), newest first. */
    private List<JsonObject> visible(JsonObject user, String unitId) {
        Set<String> unitIds = new HashSet<>();
        store.unitsOf(user).forEach(u -> unitIds.add(Json.str(u, "fk_unit_id")));
        List<JsonObject> list = Json.objects(store.notifications);
        list.removeIf(n -> !unitIds.contains(Json.str(n, "unit")) || unitId != null && !unitId.equals(Json.str(n, "unit")));
        list.sort(Comparator.comparingLong((JsonObject n) -> store.epoch(Json.str(n, "time")))
                .thenComparing(n -> n.get("id").getAsInt()).reversed());
        return list;
    }

    /** Notifications as the app's NotificationDeserializer reads them, in the asked language. */
    private JsonArray view(List<JsonObject> notifications, Call c) {
        JsonArray array = new JsonArray();
        for (JsonObject n : notifications) {
            JsonObject kind = store.notificationKinds.getAsJsonObject(Json.str(n, "kind"));
            JsonArray texts = kind.getAsJsonArray(kind.has(c.lang()) ? c.lang() : "en");
            String value = Json.str(n, "value");
            JsonObject unitsInfo = Json.find(store.units, "fk_unit_id", Json.str(n, "unit")).getAsJsonObject("units_info").deepCopy();
            unitsInfo.addProperty("car_icon", c.url(Json.str(unitsInfo, "car_icon")));
            array.add(Json.obj("pk_event_id", n.get("id").getAsInt(), "fk_unit_id", Json.str(n, "unit"),
                    "title", texts.get(0).getAsString().replace("{value}", value),
                    "description", texts.get(1).getAsString().replace("{value}", value),
                    "level", Json.str(kind, "level"), "view_type", Json.str(kind, "view_type"),
                    "opened", n.get("opened").getAsBoolean(), "event_timestamp", store.iso(Json.str(n, "time")),
                    "gps_point_coordinates", n.get("gps").isJsonNull() ? null : Json.latLng(n.getAsJsonArray("gps")),
                    "units_info", unitsInfo));
        }
        return array;
    }

    /** POST logs/create (LogsRequest {device, logs}) -> the time values of the stored logs. */
    JsonElement createLogs(Call c) {
        JsonElement logs = c.body.get("logs");
        if (logs == null || !logs.isJsonArray()) throw new ApiError(400, "logs must be a list");
        JsonElement device = c.body.has("device") ? c.body.get("device") : JsonNull.INSTANCE;
        JsonArray times = new JsonArray();
        for (JsonElement log : logs.getAsJsonArray()) {
            if (!log.isJsonObject()) throw new ApiError(400, "Each log must be an object");
            JsonObject stored = log.getAsJsonObject().deepCopy();
            stored.add("device", device.deepCopy());
            stored.addProperty("username", Json.str(c.user, "username"));
            store.logs.add(stored);
            if (stored.has("time")) times.add(stored.get("time"));
        }
        return times;
    }
}
