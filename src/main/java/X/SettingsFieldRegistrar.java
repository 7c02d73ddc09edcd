package X;

import app.feed.ConfigSyncer;

import com.google.gson.JsonObject;

/**
 * Takes one setting from the server's settings ({"key": x}, each value as the A/B answer's apply
 * takes it out of its {"val": x}) into the local store with its declared type; an absent key
 * removes the stored value, a null one stores null.
 */
public final class SettingsFieldRegistrar {
    /** The settings SettingsManager.fillSettings is filling from; it commits them once pruned. */
    public static JsonObject settings;

    private SettingsFieldRegistrar() {
    }

    public static void addInt(JsonObject settings, String key) {
        ConfigSyncer.applyIntConfig(entry(settings, key), key);
    }

    public static void addLong(JsonObject settings, String key) {
        ConfigSyncer.applyLongConfig(entry(settings, key), key);
    }

    public static void addFloat(JsonObject settings, String key) {
        ConfigSyncer.applyFloatConfig(entry(settings, key), key);
    }

    public static void addDouble(JsonObject settings, String key) {
        ConfigSyncer.applyDoubleConfig(entry(settings, key), key);
    }

    public static void addBoolean(JsonObject settings, String key) {
        ConfigSyncer.applyBooleanConfig(entry(settings, key), key);
    }

    public static void addString(JsonObject settings, String key) {
        ConfigSyncer.applyStringConfig(entry(settings, key), key);
    }

    public static void addStringArray(JsonObject settings, String key) {
        ConfigSyncer.applyStringArrayConfig(entry(settings, key), key);
    }

    /** Any other value is kept as its JSON text. */
    public static void addObject(JsonObject settings, String key) {
        ConfigSyncer.applyJsonStringConfig(entry(settings, key), key);
    }

    /** The key's value as ConfigSyncer reads it, {"key": {"val": x}}; an absent key stays absent. */
    private static JsonObject entry(JsonObject settings, String key) {
        JsonObject root = new JsonObject();
        if (settings.has(key)) {
            JsonObject val = new JsonObject();
            val.add("val", settings.get(key));
            root.add(key, val);
        }
        return root;
    }
}
