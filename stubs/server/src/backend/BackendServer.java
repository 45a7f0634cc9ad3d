// Stand-in for the app's backend server, which can't be had here: a small HTTP server with the
// calls the app makes (OAuth token, users, onlines, drives, fuelings, notifications, devices ...),
// answering from the state in Store. Start: java -cp gson.jar:classes backend.BackendServer
// with -Dbackend.port=8080 -Dbackend.data=stubs/server/data.json; tests use start(port, file).
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final long TOKEN_SECONDS = 3600;
    /** A 1x1 transparent PNG, served for every icons/... URL the answers contain (web/... gets a page). */
    private static final byte[] ICON = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    interface Handler {
        JsonElement handle(Call call);
    }

    private record Session(String username, long expiresAt) {
    }

    private record Reply(int status, String contentType, byte[] body) {
    }

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    /** Refresh token -> user name; each one can be exchanged once. */
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("backend.port", 8080);
        Path data = Path.of(System.getProperty("backend.data", "stubs/server/data.json"));
        BackendServer server = start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.port() + "/ with " + data);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one (see port()). */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        return new BackendServer(port, new Store(dataFile));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        UserApi users = new UserApi(store);
        UnitApi units = new UnitApi(store);
        DriveApi drives = new DriveApi(store);
        VelmetroApi velmetro = new VelmetroApi(store);

        route("GET", "users/me.json", users::me);
        route("POST", "users/changepassword", users::changePassword);
        route("POST", "devices/register", users::registerDevice);
        route("POST", "devices/deregister", users::deregisterDevice);
        route("GET", "notifications/index", users::notifications);
        route("GET", "notifications/unit/{id}", users::unitNotifications);
        route("POST", "notifications/readAll", users::readAllNotifications);
        route("POST", "logs/create", users::createLogs);

        route("GET", "onlines/index", units::index);
        route("POST", "onlines/index", units::index);
        route("GET", "onlines/index/{id}", units::unit);
        route("POST", "onlines/index/{id}", units::unit);
        route("POST", "onlines/setFunctionState", units::setFunctionState);

        route("POST", "onlines/drives.json", drives::day);
        route("GET", "drivesBook/days/{id}", drives::days);
        route("POST", "drives/detail", drives::detail);
        route("POST", "drivesBook/read", drives::read);
        route("POST", "drivesBook/close", drives::close);
        route("POST", "drivesBook/save", drives::save);
        route("GET", "driveTypes/index", drives::driveTypes);
        route("POST", "driveTypes/create", drives::createDriveType);

        route("GET", "fuelings/index/{id}", velmetro::fuelings);
        route("POST", "fuelings/create", velmetro::createFueling);
        route("GET", "currencies/index", velmetro::currencies);
        route("GET", "products/index", velmetro::products);
        route("GET", "quantities/index", velmetro::quantities);
        route("POST", "units/information", velmetro::unitInformation);
        route("POST", "corrections/tacho", velmetro::tachoCorrection);
        route("POST", "corrections/moto", velmetro::motoCorrection);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    private void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) {
        Reply reply;
        try {
            synchronized (store) {
                reply = answer(exchange);
            }
        } catch (ApiError e) {
            reply = envelope(e.httpStatus, e.code, e.getMessage(), e.data);
        } catch (Throwable t) {
            t.printStackTrace();
            reply = envelope(500, 500, "Internal error: " + t, JsonNull.INSTANCE);
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        try (exchange) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            exchange.getResponseBody().write(reply.body);
        } catch (IOException e) {
            System.out.println("Could not send the answer: " + e);
        }
    }

    private Reply answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        // The app sends its language as the cookie "lang=xx"; a cookie reads like a query parameter.
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.split("=", 2);
                if (pair.length == 2) query.putIfAbsent(pair[0].trim(), pair[1]);
            }
        }
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);

        if (path.startsWith("icons/")) return new Reply(200, "image/png", ICON);
        if (path.startsWith("web/")) {
            String page = "<html><body><h1>" + path.substring(4) + "</h1>Web module of the backend stand-in.</body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
        if (path.equals("oauth/access_token") && method.equals("POST")) {
            Map<String, String> params = new HashMap<>(query);
            JsonObject body = parseBody(raw);
            for (String key : body.keySet()) params.put(key, Json.str(body, key));
            return token(params);
        }

        String id = null;
        Handler handler = routes.get(method + " " + path);
        int slash = path.lastIndexOf('/');
        if (handler == null && slash > 0) {
            handler = routes.get(method + " " + path.substring(0, slash) + "/{id}");
            id = URLDecoder.decode(path.substring(slash + 1), StandardCharsets.UTF_8);
        }
        if (handler == null) throw new ApiError(404, "Unknown call: " + method + " /" + path);

        String token = bearerToken(exchange);
        Session session = token == null ? null : accessTokens.get(token);
        if (session != null && session.expiresAt < store.now()) {
            accessTokens.remove(token);
            session = null;
        }
        if (session == null) return oauthError(401, "invalid_token", "Missing, unknown or expired access token.");

        String host = exchange.getRequestHeaders().getFirst("Host");
        String baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
        Call call = new Call(method, id, query, parseBody(raw), store.user(session.username), token, baseUrl);
        return envelope(200, 0, "OK", handler.handle(call));
    }

    private static String bearerToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        return header.substring(7).trim();
    }

    /** A JSON body ("{...}") or a form body ("a=1&b=2") as an object; bad JSON is a 400. */
    private static JsonObject parseBody(String raw) {
        String text = raw.trim();
        if (text.isEmpty()) return new JsonObject();
        if (text.startsWith("{") || text.startsWith("[")) {
            try {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) return parsed.getAsJsonObject();
            } catch (JsonParseException e) {
                throw new ApiError(400, "Bad JSON body: " + e.getMessage());
            }
            throw new ApiError(400, "The JSON body must be an object");
        }
        JsonObject form = new JsonObject();
        parseForm(text).forEach(form::addProperty);
        return form;
    }

    /** "a=1&b=%20x" -> {a: "1", b: "x"}; names and values are trimmed. */
    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8).trim(), URLDecoder.decode(value, StandardCharsets.UTF_8).trim());
        }
        return map;
    }

    private static Reply envelope(int httpStatus, int code, String message, JsonElement data) {
        return json(httpStatus, Json.obj("response", Json.obj("status", Json.obj("code", code, "message", message), "data", data)));
    }

    private static Reply json(int httpStatus, JsonObject body) {
        return new Reply(httpStatus, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    // ---- OAuth ----

    private Reply token(Map<String, String> params) {
        String grant = params.getOrDefault("grant_type", "");
        JsonObject user;
        if (grant.equals("password")) {
            user = store.user(params.get("username"));
            if (user == null || !Json.str(user, "password").equals(params.get("password"))) {
                return oauthError(401, "invalid_credentials", "Wrong user name or password.");
            }
        } else if (grant.equals("refresh_token")) {
            String username = refreshTokens.remove(params.getOrDefault("refresh_token", ""));
            if (username == null) return oauthError(401, "invalid_credentials", "Unknown or already used refresh token.");
            user = store.user(username);
        } else {
            return oauthError(400, "unsupported_grant_type", "grant_type must be password or refresh_token.");
        }
        if (user.get("subscription_expired").getAsBoolean()) {
            return oauthError(401, "subscription_expired", "The subscription of this account has ended.");
        }
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, new Session(Json.str(user, "username"), store.now() + TOKEN_SECONDS));
        refreshTokens.put(refresh, Json.str(user, "username"));
        return json(200, Json.obj("access_token", access, "token_type", "Bearer", "expires_in", TOKEN_SECONDS, "refresh_token", refresh));
    }

    private static Reply oauthError(int httpStatus, String error, String message) {
        return json(httpStatus, Json.obj("error", error, "message", message));
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
