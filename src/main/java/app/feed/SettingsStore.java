package app.feed;

/**
 * The SDK's saved settings, kept in a LocalStorage once the SDK has set one up; before that every
 * read gives nothing (null, or the default).
 */
public final class SettingsStore {
    public static final SettingsStore instance = new SettingsStore();
    public static volatile LocalStorage storage;

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        return instance;
    }

    /** The saved value under key as text, or null. */
    public String get(String key) {
        LocalStorage store = storage;
        Object value = store != null ? store.getParam(key) : null;
        return value != null ? String.valueOf(value) : null;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        LocalStorage store = storage;
        Object value = store != null ? store.getParam(key) : null;
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
