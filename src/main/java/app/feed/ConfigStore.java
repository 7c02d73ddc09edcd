package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Config values by key. A store holds the values read from its source (values), the objects parsed
 * from them (cache) and the refreshes queued for keys read before that source arrived
 * (pendingLoads). The static side is the process's
 * shared store, which startup code writes plain entries into, and the player's engine flags,
 * options and debug options.
 */
public final class ConfigStore {
    public static final ConfigStore shared = new ConfigStore();
    /** Engine flag bits: 2 low latency, 4 set with it. */
    public static volatile int flags;
    public static final Map<String, String> options = new ConcurrentHashMap<>();
    public static final Map<String, String> debugOptions = new ConcurrentHashMap<>();

    public final JSONObject values = new JSONObject();
    public final Map<String, Runnable> pendingLoads = new ConcurrentHashMap<>();
    /** Objects already parsed from values, by key. */
    public final Map<String, Object> cache = new ConcurrentHashMap<>();
    /** Parses a value that is not a plain number, boolean or string; JSON by default. */
    public ValueReader reader = JsonConverter5.getInstance()::fromJson;

    /** Writes an entry into the shared store; a null value removes it. */
    public static void setConfig(String key, Object value) {
        synchronized (shared.values) {
            try {
                shared.values.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(key, e);
            }
        }
    }

    public static void addOption(String key, String value) {
        options.put(key, value);
    }

    public static void addDebugOption(String key, String value) {
        debugOptions.put(key, value);
    }
}
