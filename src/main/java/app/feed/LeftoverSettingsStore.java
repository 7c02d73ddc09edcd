package app.feed;

import X.SettingsFieldRegistrar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The last settings from the server that no registered config key took, kept as given. */
public final class LeftoverSettingsStore {
    public static final LeftoverSettingsStore INSTANCE = new LeftoverSettingsStore();
    /** The same store; some callers name it this way. */
    public static final LeftoverSettingsStore store = INSTANCE;

    private volatile JsonObject saved;

    private LeftoverSettingsStore() {
    }

    public void save(JsonObject settings) {
        saved = settings;
    }

    /** Saves the settings that SettingsManager.fillSettings has just pruned. */
    public void commit() {
        save(SettingsFieldRegistrar.settings);
    }

    /** The saved entry under key, or null. */
    public static JsonElement read(LeftoverSettingsStore store, String key) {
        JsonObject settings = store.saved;
        return settings != null ? settings.get(key) : null;
    }
}
