// Stand-in for the app's backend server, which can't be had here: small helpers for reading and
// building the Gson trees that the server keeps its state in and answers with.
package backend;

import com.google.gson.*;

import java.util.*;

final class Json {

    private Json() {
    }

    /** An object from key/value pairs; values may be text, numbers, booleans, JSON or null. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e
                    : v instanceof Number n ? new JsonPrimitive(n) : v instanceof Boolean b ? new JsonPrimitive(b)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    /** The value under key as text, or null when the key is missing or JSON null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Double num(JsonObject o, String key) {
        return number(str(o, key));
    }

    /** Parses "12.5" or "12,5"; null for anything that is not a number. */
    static Double number(String text) {
        try {
            return text == null ? null : Double.parseDouble(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** The first object of the array whose key has the given text value, or null. */
    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject o : objects(array)) {
            if (value != null && value.equals(str(o, key))) return o;
        }
        return null;
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    static JsonObject latLng(JsonArray pair) {
        return obj("lat", pair.get(0).getAsDouble(), "lng", pair.get(1).getAsDouble());
    }

    /** The {"error": text} data the app reads through DefaultData.getError(). */
    static JsonObject error(String text) {
        return obj("error", text);
    }
}
