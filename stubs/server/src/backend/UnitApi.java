// Stand-in for the app's backend server, which can't be had here: the online unit list
// (onlines/index), one unit with its current drive, and remote switching of unit functions.
package backend;

import com.google.gson.*;

import java.util.List;

final class UnitApi {

    private final Store store;

    UnitApi(Store store) {
        this.store = store;
    }

    /** GET onlines/index?lang=xx, or POST with {"mode":"offline"}: every unit of the user. */
    JsonElement index(Call c) {
        JsonArray array = new JsonArray();
        store.unitsOf(c.user).forEach(unit -> array.add(view(unit, c, false)));
        return array;
    }

    /**
     * GET onlines/index/{unitId}?lang=xx -> [Unit]. POST with {"online-features":[unitId],
     * "online-features-data":true} adds "drive": {"data": [route points of the current drive]}.
     */
    JsonElement unit(Call c) {
        JsonObject unit = store.unitFor(c.user, c.id);
        JsonArray array = new JsonArray();
        array.add(view(unit, c, c.method.equals("POST") && c.flag("online-features-data", false)));
        return array;
    }

    /**
     * POST onlines/setFunctionState with the unit id (fk_unit_id, unit_id or id), function_id and
     * function_state_id_to, as form or JSON. Only literal functions with a web_request transition
     * from the current state can be switched here; Bluetooth ones are switched by the device.
     */
    JsonElement setFunctionState(Call c) {
        JsonObject unit = store.unitFor(c.user, c.param("fk_unit_id", "unit_id", "id"));
        String functionId = c.required("function_id");
        String target = c.required("function_state_id_to");
        JsonObject function = Json.find(unit.getAsJsonArray("functions"), "function_id", functionId);
        if (function == null) throw new ApiError(404, "Unknown function " + functionId);
        JsonObject resolver = function.getAsJsonObject("function_state_id_resolver");
        if (!"literal".equals(Json.str(resolver, "type"))) {
            throw new ApiError(400, "Function " + functionId + " is switched over Bluetooth, not by the server");
        }
        String current = Json.str(resolver, "id");
        boolean allowed = false;
        for (JsonObject t : Json.objects(function.getAsJsonArray("transitions"))) {
            allowed |= current.equals(Json.str(t, "function_state_id_from"))
                    && target.equals(Json.str(t, "function_state_id_to"))
                    && "web_request".equals(Json.str(t.getAsJsonObject("action"), "type"));
        }
        if (!allowed) throw new ApiError(400, "No transition from " + current + " to " + target);
        resolver.addProperty("id", target);
        return index(c);
    }

    /** The unit as the app's UnitDeserializer reads it, computed from the stored state. */
    private JsonObject view(JsonObject unit, Call c, boolean withDrive) {
        JsonObject o = unit.deepCopy();
        o.remove("info");
        JsonObject info = Store.info(unit);
        String lang = c.lang();
        boolean ignition = "1".equals(Json.str(unit, "IGN"));
        int speed = ignition ? unit.get("gps_speed").getAsInt() : 0;
        o.addProperty("gps_speed", speed);

        // The position is where the last drive got to, if the unit has any.
        List<JsonObject> drives = store.drivesOf(Json.str(unit, "fk_unit_id"));
        JsonObject lastDrive = drives.isEmpty() ? null : drives.get(drives.size() - 1);
        if (lastDrive != null) {
            JsonArray route = lastDrive.getAsJsonArray("route");
            o.add("gps_point_coordinates", Json.latLng(route.get(route.size() - 1).getAsJsonArray()));
        }
        JsonObject unitsInfo = o.getAsJsonObject("units_info");
        unitsInfo.addProperty("car_icon", c.url(Json.str(unitsInfo, "car_icon")));
        for (JsonObject function : Json.objects(o.getAsJsonArray("functions"))) {
            for (JsonObject state : Json.objects(function.getAsJsonArray("states"))) {
                state.addProperty("icon", c.url(Json.str(state, "icon")));
            }
        }

        JsonObject driver = store.driver(Json.str(info, "driver"));
        o.add("master_driver", driver);
        String fuel = o.has("CANFUELLL") ? Json.str(o, "CANFUELLL") + " l"
                : o.has("CANFUELLP") ? Json.str(o, "CANFUELLP") + " %" : null;
        Double tacho = Json.num(info, "tacho");
        Double motohours = Json.num(info, "motohours");

        JsonArray lines = new JsonArray();
        JsonArray indicators = new JsonArray();
        if (driver != null) {
            JsonObject person = driver.deepCopy();
            person.addProperty("type", "person");
            lines.add(Json.obj("key", store.label(lang, "driver"), "type", "person", "value", person));
        }
        lines.add(Json.obj("key", store.label(lang, "ignition"), "type", "text", "value", store.label(lang, ignition ? "on" : "off")));
        add(lines, indicators, store.label(lang, "speed"), "speed", speed + " km/h", c);
        if (fuel != null) add(lines, indicators, store.label(lang, "fuel"), "fuel", fuel, c);
        if (tacho != null) add(lines, indicators, store.label(lang, "tacho"), "tacho", Math.round(tacho) + " km", c);
        if (motohours != null) add(lines, indicators, store.label(lang, "motohours"), "motohours", motohours + " h", c);
        o.add("lines", lines);
        o.add("indicators", indicators);

        if (withDrive) {
            o.add("drive", Json.obj("data", lastDrive == null ? new JsonArray() : DriveApi.route(lastDrive)));
        }
        return o;
    }

    /** A value shown both as a text line and as an indicator with its icon. */
    private static void add(JsonArray lines, JsonArray indicators, String label, String icon, String value, Call c) {
        lines.add(Json.obj("key", label, "type", "text", "value", value));
        indicators.add(Json.obj("icon", c.url("icons/" + icon + ".png"), "value", value));
    }
}
