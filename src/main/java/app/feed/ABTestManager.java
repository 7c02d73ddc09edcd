package app.feed;

/**
 * Reads experiment values by key: from the startup cache when it holds the key, else from the
 * values stored on the device, else the default. The first argument asks for the stored value
 * (true) rather than a fresh one; only stored values exist on the device, so it is the same.
 */
public final class ABTestManager {
    private static final ABTestManager INSTANCE = new ABTestManager();

    private ABTestManager() {
    }

    public static ABTestManager getInstance() {
        return INSTANCE;
    }

    public static int getInt(boolean stored, String key, int defValue) {
        Integer cached = ABKeyCache.intCache.get(key);
        if (cached != null) {
            return cached;
        }
        return ABTestLocalStore.instance.getInt(key, defValue);
    }

    public static int getIntValue(boolean stored, String key, int defValue) {
        return getInt(stored, key, defValue);
    }

    public static boolean getBoolean(boolean stored, String key, boolean defValue) {
        Boolean cached = ABKeyCache.booleanCache.get(key);
        if (cached != null) {
            return cached;
        }
        return ABTestLocalStore.instance.getBoolean(key, defValue);
    }
}
