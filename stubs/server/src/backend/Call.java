// Stand-in for the app's backend server, which can't be had here: one authenticated request as
// the handlers see it (path id, query, body, the signed-in user).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class Call {

    final String method;
    /** The last path segment of routes declared with "{id}", else null. */
    final String id;
    final Map<String, String> query;
    /** The JSON or form body as an object; empty when there is none. */
    final JsonObject body;
    final JsonObject user;
    final String token;
    /** "http://host:port/" as the client reached the server, for icon and module URLs. */
    final String baseUrl;

    Call(String method, String id, Map<String, String> query, JsonObject body, JsonObject user, String token, String baseUrl) {
        this.method = method;
        this.id = id;
        this.query = query;
        this.body = body;
        this.user = user;
        this.token = token;
        this.baseUrl = baseUrl;
    }

    /** The first of the names present in the body, or else in the query; null when none is. */
    String param(String... names) {
        for (String name : names) {
            String value = Json.str(body, name) != null ? Json.str(body, name) : query.get(name);
            if (value != null) return value;
        }
        return null;
    }

    String required(String name) {
        String value = param(name);
        if (value == null || value.isBlank()) throw new ApiError(400, "Missing parameter " + name);
        return value.trim();
    }

    /** A body flag such as "areas_names": true or 1; absentValue when it is not given. */
    boolean flag(String name, boolean absentValue) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) return absentValue;
        return e.getAsString().equals("true") || e.getAsString().equals("1");
    }

    /** The query's lang (the app may send "lang= sk"), else the user's language, else en. */
    String lang() {
        String lang = query.get("lang");
        if (lang == null || lang.isBlank()) lang = Json.str(user, "language_shortcut");
        return lang == null ? "en" : lang.trim().toLowerCase();
    }

    boolean can(String permission) {
        return Json.contains(user.getAsJsonArray("permissions_app"), permission);
    }

    void require(String permission) {
        if (!can(permission)) throw new ApiError(403, "Permission " + permission + " is missing");
    }

    /** The page of items asked for with page (from 1) and limit (20 unless given). */
    <T> List<T> page(List<T> items) {
        Double page = Json.number(param("page"));
        Double limit = Json.number(param("limit"));
        int size = limit == null || limit < 1 ? 20 : limit.intValue();
        int from = (page == null || page < 1 ? 0 : page.intValue() - 1) * size;
        return from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + size));
    }

    String url(String relative) {
        return relative == null || relative.startsWith("http") ? relative : baseUrl + relative;
    }
}
