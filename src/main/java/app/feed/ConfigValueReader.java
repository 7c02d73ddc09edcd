package app.feed;

/**
 * Reads the settings values taken from the server out of the local store; a key the store does
 * not hold gives the caller's default (or null where there is none). Objects are kept as JSON
 * text and are parsed into the class asked for.
 */
public final class ConfigValueReader {
    private static final ConfigValueReader INSTANCE = new ConfigValueReader();

    private ConfigValueReader() {
    }

    /** The reader has nothing to load ahead: the store is opened with the class. */
    public static ConfigValueReader init() {
        return INSTANCE;
    }

    // The boolean each read takes is the caller's exposure flag; the stored value is the same
    // either way.

    public static int readInt(String key, int defaultValue, boolean exposure) {
        return ABTestLocalStore.instance.getInt(key, defaultValue);
    }

    public static long readLong(String key, long defaultValue, boolean exposure) {
        return ABTestLocalStore.instance.getLong(key, defaultValue);
    }

    public static float readFloat(String key, float defaultValue, boolean exposure) {
        return ABTestLocalStore.instance.getFloat(key, defaultValue);
    }

    public static boolean readBoolean(String key, boolean defaultValue, boolean exposure) {
        return ABTestLocalStore.instance.getBoolean(key, defaultValue);
    }

    public static double readDouble(String key, double defaultValue, boolean exposure) {
        return ABTestLocalStore.instance.getDouble(key, defaultValue);
    }

    public static String readString(String key, String defaultValue, boolean exposure) {
        return ABTestLocalStore.instance.getString(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public static <T> T readStringArray(String key, boolean exposure) {
        return (T) ABTestLocalStore.instance.getStringArray(key, null);
    }

    /** The stored JSON text of key parsed as plain JSON values (maps, lists, ...), or null. */
    public static <T> T readValue(String key, boolean exposure) {
        return readValue(key, exposure, Object.class);
    }

    /** The stored JSON text of key parsed as cls (String as stored), or null when absent. */
    @SuppressWarnings("unchecked")
    public static <T> T readValue(String key, boolean exposure, Class cls) {
        String text = ABTestLocalStore.instance.getString(key, null);
        if (text == null || cls == String.class) {
            return (T) text;
        }
        return (T) ABTestLocalStore.instance.getGson().fromJson(text, cls);
    }
}
