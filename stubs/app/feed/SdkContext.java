package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain stand-in for the tracking SDK's shared context: its store keeps the values put in it for
 * this run only, since the SDK's own persistent store is not present here.
 */
public final class SdkContext {

    private static final SdkContext INSTANCE = new SdkContext();

    public final Store store = new Store();

    /**
     * The channel configs the SDK cached, by channel name. This stand-in caches none (null), so a
     * channel keeps the settings it was built with.
     */
    public ConfigCache configCache;

    private SdkContext() {
    }

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    /** Key-value store of the context, held in memory. */
    public static final class Store {
        private final Map<String, String> values = new ConcurrentHashMap<>();

        public void putString(String key, String value) {
            values.put(key, value);
        }
    }
}
