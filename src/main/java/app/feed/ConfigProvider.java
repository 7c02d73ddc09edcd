package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide config holder read by key (IdleTaskCallable, PrefetchTask) that also runs the
 * start-up work handed to it (SimpleFragment's AuthKeyCacheTask). The boolean says whether the
 * holder is made when none exists yet; with false and no holder, null is returned.
 */
public final class ConfigProvider implements IConfigService {
    private static volatile ConfigProvider instance;

    /** Values by key; a key with no value reads as null. */
    private final Map<Object, Object> values = new ConcurrentHashMap<>();

    public static ConfigProvider getInstance(boolean create) {
        if (instance == null && create) {
            synchronized (ConfigProvider.class) {
                if (instance == null) {
                    instance = new ConfigProvider();
                }
            }
        }
        return instance;
    }

    public static IConfigService get(boolean create) {
        return getInstance(create);
    }

    public static ConfigProvider obtain(boolean create) {
        return getInstance(create);
    }

    /** The value kept for the key, or null when none is kept. */
    public Object getValue(Object key) {
        return key == null ? null : values.get(key);
    }

    @Override
    public Object get(Object key) {
        return getValue(key);
    }

    /** Runs the task on the calling thread. */
    public void run(Runnable task) {
        if (task != null) {
            task.run();
        }
    }
}
