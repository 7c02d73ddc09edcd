package app.feed;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The synced config texts kept on this device, by key (ConfigCacheSyncer writes them, ConfigGetterImpl
 * reads them). A config group is kept as its JSON text under the group key; a key's backup copy is
 * kept under the key with "_backup" appended.
 */
public final class ConfigCache {
    private static final Map<String, String> entries = new ConcurrentHashMap<>();

    /** Cached tracking channel configs by channel name (NetworkDispatcher.restoreFromCache reads them). */
    public Map<String, org.json.JSONObject> configs;

    private ConfigCache() {
    }

    /** The cached text of the key; null when none is cached. */
    public static String get(String key) {
        return key == null ? null : entries.get(key);
    }

    public static void put(String key, String value) {
        if (key != null && value != null) {
            entries.put(key, value);
        }
    }

    /** Keeps the group's JSON text under the group key; a null group keeps nothing. */
    public static void save(JsonObject group, String groupKey) {
        if (group != null) {
            put(groupKey, group.toString());
        }
    }

    public static void remove(String key) {
        if (key != null) {
            entries.remove(key);
        }
    }

    /** The key the backup copy of key is cached under. */
    public static String getBackup(String key) {
        return key + "_backup";
    }
}
