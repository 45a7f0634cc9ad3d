package store;

import java.util.HashMap;
import java.util.Map;

/**
 * Values that one screen hands to the next within the running app, kept in memory only.
 */
public class SessionStore {

    private static final SessionStore INSTANCE = new SessionStore();

    private final Map<String, Object> values = new HashMap<>();

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }
}
