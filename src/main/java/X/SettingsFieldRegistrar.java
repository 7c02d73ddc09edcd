package X;

import app.feed.ConfigSyncer;

import com.google.gson.JsonObject;

/**
 * Takes one setting from the server's settings ({"key": {"val": x}}) into the local store with its
 * declared type; an absent key or val removes the stored value.
 */
public final class SettingsFieldRegistrar {
    /** The settings SettingsManager.fillSettings is filling from; it commits them once pruned. */
    public static JsonObject settings;

    private SettingsFieldRegistrar() {
    }

    public static void addInt(JsonObject settings, String key) {
        ConfigSyncer.applyIntConfig(settings, key);
    }

    public static void addLong(JsonObject settings, String key) {
        ConfigSyncer.applyLongConfig(settings, key);
    }

    public static void addFloat(JsonObject settings, String key) {
        ConfigSyncer.applyFloatConfig(settings, key);
    }

    public static void addDouble(JsonObject settings, String key) {
        ConfigSyncer.applyDoubleConfig(settings, key);
    }

    public static void addBoolean(JsonObject settings, String key) {
        ConfigSyncer.applyBooleanConfig(settings, key);
    }

    public static void addString(JsonObject settings, String key) {
        ConfigSyncer.applyStringConfig(settings, key);
    }

    public static void addStringArray(JsonObject settings, String key) {
        ConfigSyncer.applyStringArrayConfig(settings, key);
    }

    /** Any other value is kept as its JSON text. */
    public static void addObject(JsonObject settings, String key) {
        ConfigSyncer.applyJsonStringConfig(settings, key);
    }
}
