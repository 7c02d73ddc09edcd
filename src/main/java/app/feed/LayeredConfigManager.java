/*
 * Resolves configuration values by key through a chain of sources. The static typed getters first
 * try an active listener entry from PlayerConfig when preload is on, then a PlayerConfig.defaults
 * entry, then the registry's ConfigReader when FeatureGate allows, and last ConfigValueReader with
 * the caller's default. A value from either of the first two steps is not returned directly but
 * passed to ConfigValueReader as its fallback. The object getters use the reader, then
 * ConfigValueReader, then ABTestLocalStore to decide whether to fall back. The instance getInt and
 * getBoolean instead read a per-instance cache on the lazily created singleton.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LayeredConfigManager implements IConfigManager {
    /**
     * Published through volatile, so the double-checked locking in getInstance never hands out a
     * partly constructed manager.
     */
    public static volatile LayeredConfigManager instance;
    /**
     * Backs only the instance getters; ConcurrentHashMap rejects null keys and values, so a null
     * key throws inside getCached.
     */
    public Map<String, Object> cache = new ConcurrentHashMap();

    /**
     * Lazily creates the singleton. Once the field is set, the unlocked check skips the lock, and
     * the second check inside the lock stops two racing threads from each creating one.
     */
    public static LayeredConfigManager getInstance() {
        if (instance == null) {
            synchronized (LayeredConfigManager.class) {
                if (instance == null) {
                    instance = new LayeredConfigManager();
                }
            }
        }

        return instance;
    }


    /**
     * Returns the cached value for key, or on a miss stores defaultValue and returns it. The first
     * stored default wins: getInt("k", 5) followed by getInt("k", 7) returns 5 both times. A null
     * default is not stored, so the next call looks the key up again. The cast to T is unchecked,
     * so a wrong type only fails at the caller's cast.
     */
    private <T> T getCached(String key, T defaultValue) {
        GeckoListenerRegistry.getInstance();
        Object result = cache.get(key);
        if (result != null) {
            return (T) result;
        }
        if (defaultValue != null) {
            cache.put(key, defaultValue);
        }
        return defaultValue;
    }

    //int--------------------------------------------------------------------------------------------------------
    public final int getInt(String key, int defaultValue) {
        int value;
        try {
            // Any Throwable returns defaultValue, for example a ClassCastException when a Boolean
            // is cached under key, or a NullPointerException for a null key.
            value = ((Integer) getCached(key, defaultValue)).intValue();
        } catch (Throwable e) {
            return defaultValue;
        }

        return value;
    }

    /**
     * Static int lookup in the layered order, passing logError to every reader call. The first two
     * sources only supply the fallback given to ConfigValueReader.readInt.
     */
    public static int getInt(boolean logError, String key, int defaultValue) {
        // Lookup order: active listener value, PlayerConfig defaults, reader, then ConfigValueReader
        if (PlayerConfig.isPreloadEnabled()) {
            // Only when preload is enabled: the active listener entry for key, if there is one, is
            // tried first.
            DeviceRegionValue overrideVariable = ActiveListenerFinder.findActive(PlayerConfig.getListenerMap(), key);
            if (overrideVariable != null) {
                try {
                    // A non-Integer entry fails this cast with ClassCastException, and the lookup
                    // moves on to PlayerConfig.defaults.
                    int value = (Integer) overrideVariable.value;
                    ConfigValueReader.init();
                    return ConfigValueReader.readInt(key, value, logError);
                } catch (ClassCastException e) {
                    // Type mismatch: fall through to the next source
                }
            }
        }
        // The entry is used only if it is an Integer; any other type raises ClassCastException,
        // and the lookup moves on to the registry reader.
        if (PlayerConfig.defaults.containsKey(key)) {
            try {
                int defaultValue_ = (Integer) PlayerConfig.defaults.get(key);
                ConfigValueReader.init();
                return ConfigValueReader.readInt(key, defaultValue_, logError);
            } catch (ClassCastException e) {
                // Fall through
            }
        }
        // Consulted only when the gate is on and a reader is set; a null answer means no value, so
        // the lookup continues to ConfigValueReader.
        if (FeatureGate.isFeatureEnabled() && GeckoListenerRegistry.getInstance().reader != null) {
            Integer ocValue = GeckoListenerRegistry.getInstance().reader.getInt(key, logError);
            if (ocValue != null) return ocValue;
        }
        // Last source. Any Throwable here is reported with the key and the caller's default is
        // returned; in the earlier steps, only ClassCastException is caught.
        try {
            ConfigValueReader.init();
            return ConfigValueReader.readInt(key, defaultValue, logError);
        } catch (Throwable e) {
            EnsureReporter.reportThrowableMessage(e, "key: " + key);
            return defaultValue;
        }
    }

    //long----------------------------------------------------------------------------------------------
    public static long getLong(String key, long defaultValue) {
        // Same four-step order as the static getInt, but logError is fixed to true for every
        // reader call.
        if (PlayerConfig.isPreloadEnabled()) {
            DeviceRegionValue overrideVariable = ActiveListenerFinder.findActive(PlayerConfig.getListenerMap(), key);
            if (overrideVariable != null) {
                try {
                    // Requires exactly a Long; an Integer stored under the key fails the cast and
                    // falls through to the next source.
                    long value = (Long) overrideVariable.value;
                    ConfigValueReader.init();
                    return ConfigValueReader.readLong(key, value, true);
                } catch (ClassCastException e) {
                }
            }
        }
        if (PlayerConfig.defaults.containsKey(key)) {
            try {
                long defaultValue_ = (Long) PlayerConfig.defaults.get(key);
                ConfigValueReader.init();
                return ConfigValueReader.readLong(key, defaultValue_, true);
            } catch (ClassCastException e) {
            }
        }
        if (FeatureGate.isFeatureEnabled() && GeckoListenerRegistry.getInstance().reader != null) {
            Long ocValue = GeckoListenerRegistry.getInstance().reader.getLong(key);
            if (ocValue != null) return ocValue;
        }
        try {
            ConfigValueReader.init();
            return ConfigValueReader.readLong(key, defaultValue, true);
        } catch (Throwable e) {
            EnsureReporter.reportThrowableMessage(e, "key: " + key);
            return defaultValue;
        }
    }

    //string---------------------------------------------------------------------------------------------
    public static String getString(String key, String defaultValue) {
        // Same order as getLong with String values; a null override value passes the cast and is
        // handed to readString as the fallback.
        if (PlayerConfig.isPreloadEnabled()) {
            DeviceRegionValue overrideVariable = ActiveListenerFinder.findActive(PlayerConfig.getListenerMap(), key);
            if (overrideVariable != null) {
                try {
                    String value = (String) overrideVariable.value;
                    ConfigValueReader.init();
                    return ConfigValueReader.readString(key, value, true);
                } catch (ClassCastException e) {
                }
            }
        }
        if (PlayerConfig.defaults.containsKey(key)) {
            try {
                String defaultValue_ = (String) PlayerConfig.defaults.get(key);
                ConfigValueReader.init();
                return ConfigValueReader.readString(key, defaultValue_, true);
            } catch (ClassCastException e) {
            }
        }
        if (FeatureGate.isFeatureEnabled() && GeckoListenerRegistry.getInstance().reader != null) {
            String ocValue = GeckoListenerRegistry.getInstance().reader.getString(key);
            if (ocValue != null) return ocValue;
        }
        try {
            ConfigValueReader.init();
            return ConfigValueReader.readString(key, defaultValue, true);
        } catch (Throwable e) {
            EnsureReporter.reportThrowableMessage(e, "key: " + key);
            return defaultValue;
        }
    }

    //float------------------------------------------------------------------------------------------------
    public static float getFloat(String key, float defaultValue) {
        if (PlayerConfig.isPreloadEnabled()) {
            DeviceRegionValue overrideVariable = ActiveListenerFinder.findActive(PlayerConfig.getListenerMap(), key);
            if (overrideVariable != null) {
                try {
                    // Requires a Float; a Double stored under the key fails the cast and moves on
                    // to the next source.
                    float value = (Float) overrideVariable.value;
                    ConfigValueReader.init();
                    return ConfigValueReader.readFloat(key, value, true);
                } catch (ClassCastException e) {
                }
            }
        }
        if (PlayerConfig.defaults.containsKey(key)) {
            try {
                float defaultValue_ = (Float) PlayerConfig.defaults.get(key);
                ConfigValueReader.init();
                return ConfigValueReader.readFloat(key, defaultValue_, true);
            } catch (ClassCastException e) {
            }
        }
        if (FeatureGate.isFeatureEnabled() && GeckoListenerRegistry.getInstance().reader != null) {
            Float ocValue = GeckoListenerRegistry.getInstance().reader.getFloat(key);
            if (ocValue != null) return ocValue;
        }
        try {
            ConfigValueReader.init();
            return ConfigValueReader.readFloat(key, defaultValue, true);
        } catch (Throwable e) {
            EnsureReporter.reportThrowableMessage(e, "key: " + key);
            return defaultValue;
        }
    }

    //boolean----------------------------------------------------------------------------------------------
    public final boolean getBoolean(String key, boolean defaultValue) {
        // Cached lookup like the instance getInt; a cached non-Boolean, or any other Throwable,
        // returns defaultValue.
        try {
            return ((Boolean) getCached(key, defaultValue)).booleanValue();
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /** Creates the shared instance if it does not exist yet. */
    public static void ensureInit() {
        getInstance();
    }

    /**
     * Delegates unchanged to the static getBoolean with the same argument order.
     */
    public static boolean getBooleanValue(boolean logError, String key, boolean defaultValue) {
        return getBoolean(logError, key, defaultValue);
    }

    /**
     * Same order as the static getInt, with logError passed through to each reader call.
     */
    public static boolean getBoolean(boolean logError, String key, boolean defaultValue) {
        if (PlayerConfig.isPreloadEnabled()) {
            DeviceRegionValue overrideVariable = ActiveListenerFinder.findActive(PlayerConfig.getListenerMap(), key);
            if (overrideVariable != null) {
                try {
                    boolean value = (Boolean) overrideVariable.value;
                    ConfigValueReader.init();
                    return ConfigValueReader.readBoolean(key, value, logError);
                } catch (ClassCastException e) {
                }
            }
        }
        if (PlayerConfig.defaults.containsKey(key)) {
            try {
                boolean defaultValue_ = (Boolean) PlayerConfig.defaults.get(key);
                ConfigValueReader.init();
                return ConfigValueReader.readBoolean(key, defaultValue_, logError);
            } catch (ClassCastException e) {
            }
        }
        if (FeatureGate.isFeatureEnabled() && GeckoListenerRegistry.getInstance().reader != null) {
            Boolean ocValue = GeckoListenerRegistry.getInstance().reader.getBoolean(key, logError);
            if (ocValue != null) return ocValue;
        }
        try {
            ConfigValueReader.init();
            return ConfigValueReader.readBoolean(key, defaultValue, logError);
        } catch (Throwable e) {
            EnsureReporter.reportThrowableMessage(e, "key: " + key);
            return defaultValue;
        }
    }

    //double-----------------------------------------------------------------------------------------------
    public static double getDouble(String key, double defaultValue) {
        // Same order as getLong with Double values and logError fixed to true.
        if (PlayerConfig.isPreloadEnabled()) {
            DeviceRegionValue overrideVariable = ActiveListenerFinder.findActive(PlayerConfig.getListenerMap(), key);
            if (overrideVariable != null) {
                try {
                    double value = (Double) overrideVariable.value;
                    ConfigValueReader.init();
                    return ConfigValueReader.readDouble(key, value, true);
                } catch (ClassCastException e) {
                }
            }
        }
        if (PlayerConfig.defaults.containsKey(key)) {
            try {
                double defaultValue_ = (Double) PlayerConfig.defaults.get(key);
                ConfigValueReader.init();
                return ConfigValueReader.readDouble(key, defaultValue_, true);
            } catch (ClassCastException e) {
            }
        }
        if (FeatureGate.isFeatureEnabled() && GeckoListenerRegistry.getInstance().reader != null) {
            Double ocValue = GeckoListenerRegistry.getInstance().reader.getDouble(key);
            if (ocValue != null) return ocValue;
        }
        try {
            ConfigValueReader.init();
            return ConfigValueReader.readDouble(key, defaultValue, true);
        } catch (Throwable e) {
            EnsureReporter.reportThrowableMessage(e, "key: " + key);
            return defaultValue;
        }
    }


    //value------------------------------------------------------------------------------------------------
    public static <T> T getValue(String key, T defaultValue) {
        // Tries the reader first, then ConfigValueReader.readValue. A null read returns
        // defaultValue only when ABTestLocalStore contains the key; otherwise null is returned.
        // Any Throwable returns defaultValue without a report.
        try {
            if (FeatureGate.isFeatureEnabled() && GeckoListenerRegistry.getInstance().reader != null) {
                T ocObj = GeckoListenerRegistry.getInstance().reader.getObject(key, defaultValue, true);
                if (ocObj != null) return ocObj;
            }
            ConfigValueReader.init();
            T targetValue = (T) ConfigValueReader.readValue(key, true);
            if (targetValue == null) {
                ABTestApi.init();
                if (ABTestLocalStore.instance.contains(key)) {
                    return defaultValue;
                }
            }
            return targetValue;
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    //object-----------------------------------------------------------------------------------------------

    public static <T> T getObject(boolean logError, String key, Class cls) {
        // No fallback and no catch: whatever readValue returns is cast to T unchecked, and its
        // exceptions reach the caller.
        ConfigValueReader.init();
        return (T) ConfigValueReader.readValue(key, logError, cls);
    }

    /**
     * An active listener entry, or failing that a PlayerConfig.defaults entry, becomes the default
     * passed to getObjectOrDefault. A defaults entry that is not a String fails the cast, and the
     * caller's defaultValue is used instead.
     */
    public static Object getObjectOr(boolean logError, String key, Class cls, Object defaultValue) {
        if (PlayerConfig.isPreloadEnabled()) {
            DeviceRegionValue overrideVariable = ActiveListenerFinder.findActive(PlayerConfig.getListenerMap(), key);
            if (overrideVariable != null) {
                try {
                    Object value = overrideVariable.value;
                    return getInstance().getObjectOrDefault(logError, key, cls, value);
                } catch (ClassCastException e) {
                }
            }
        }
        if (PlayerConfig.defaults.containsKey(key)) {
            try {
                String defaultValue_ = (String) PlayerConfig.defaults.get(key);
                return getInstance().getObjectOrDefault(logError, key, cls, defaultValue_);
            } catch (ClassCastException e) {
            }
        }
        return getObjectOrDefault(logError, key, cls, defaultValue);
    }

    /**
     * Like getValue, but reads with the given class and logError. Example: the reader answers
     * null, readValue returns null, and ABTestLocalStore holds the key, so defaultValue comes
     * back; if the store lacks the key, the result is null.
     */
    public static <T> T getObjectOrDefault(boolean logError, String key, Class cls, T defaultValue) {
        try {
            if (FeatureGate.isFeatureEnabled() && GeckoListenerRegistry.getInstance().reader != null) {
                T ocObj = GeckoListenerRegistry.getInstance().reader.getObject(key, defaultValue, logError);
                if (ocObj != null) return (T) ocObj;
            }
            ConfigValueReader.init();
            T targetValue = (T) ConfigValueReader.readValue(key, logError, cls);
            if (targetValue == null) {
                ABTestApi.init();
                if (ABTestLocalStore.instance.contains(key)) {
                    return defaultValue;
                }
            }
            return targetValue;
        } catch (Throwable e) {
            return defaultValue;
        }
    }

}
