package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache of the experiment values read so far, by key. A refresh (new experiment settings arrived)
 * drops every cached value so the next read takes the new one.
 */
public final class ABTestApi {
    private static volatile ABTestApi instance;

    /** Read by name through reflection (ABKeyCacheBackgroundTask): keep the name. */
    private final ConcurrentHashMap<String, Object> mCaches = new ConcurrentHashMap<>();

    private ABTestApi() {
    }

    public static ABTestApi getInstance() {
        ABTestApi api = instance;
        if (api == null) {
            synchronized (ABTestApi.class) {
                api = instance;
                if (api == null) {
                    api = new ABTestApi();
                    instance = api;
                }
            }
        }
        return api;
    }

    public static ABTestApi get() {
        return getInstance();
    }

    public static void init() {
        getInstance();
    }

    public void refresh() {
        mCaches.clear();
    }

    public void remove(String key) {
        clear(key);
    }

    public void clear(String key) {
        if (key != null) {
            mCaches.remove(key);
        }
    }
}
