/*
 * Keeps all resolver state in static fields shared across threads, so every call sees the same
 * sticky cache, store and source labels. A call to resolve first waits for initialization and for
 * the pending store load, then walks the sources. Every normal return passes through record, which
 * may pin the value as sticky and always notes the source that answered. Per-key deferred loads
 * queued during one resolve are run later by a sticky hit made with allowStale.
 */
package app.feed;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.Future;

/**
 * Resolves config values in order: sticky values, local settings, the Libra store,
 * the client fallback and finally the default, recording which source answered each key.
 */
public final class ConfigResolver {
    public static ValueSource defaultSource;
    public static volatile ConfigStore configStore;
    /**
     * Every resolve waits on this load; if the load failed, every resolve throws.
     */
    public static volatile Future pendingLoad;
    /**
     * Filled only by record, and read back only when the stored value's class equals the requested
     * type exactly.
     */
    public static Map<String, Object> stickyValues = new ConcurrentHashMap<>();
    /**
     * Either this flag or initialized ends the optional wait in resolve.
     */
    public static volatile boolean ready = false;
    public static volatile boolean initialized = false;
    public static volatile boolean cachedValues = false;
    public static volatile boolean allowMissingStore = false;
    public static Object lock = new Object();
    public static Map<String, String> keySources = new ConcurrentHashMap<>();
    public static Set<String> keyNames = new ConcurrentSkipListSet<>();
    public static boolean waitForReady = false;
    /**
     * Holds the last source label per key and is overwritten each time that key is resolved.
     */
    public static final Map<String, String> sourceLabels = new ConcurrentHashMap<>();

    /**
     * Passes enableDefaults and syncFetch as true, so non-null results are pinned and later calls
     * for the key can return from the sticky cache.
     */
    public static <T> T get(String key, Type type, T defaultValue, boolean deferred, ValueFallback<T> extra) {
        return resolve(key, type, defaultValue, true, true, deferred, extra);
    }

    /**
     * A null value is never pinned, but its label is still written, so a key that resolved to null
     * goes through the sources again on each call.
     */
    public static <T> T record(String key, T value, boolean sticky, String source) {
        if (sticky && value != null) {
            stickyValues.put(key, value);
        }
        sourceLabels.put(key, source);
        return value;
    }

    public static <T> T resolve(String key, Type type, T defaultValue, boolean enableDefaults,
            boolean syncFetch, boolean allowStale, ValueFallback<T> extra) {
        // Optionally wait up to ten seconds for initialization before reading.
        if (!(ready | initialized) && waitForReady) {
            // The check is repeated under the lock so a thread does not wait if the flags were set
            // between the checks. The wait ends on notify or after 10000 ms. An interrupt is
            // swallowed, so resolution may go on uninitialized.
            synchronized (lock) {
                if (!(ready | initialized)) {
                    try {
                        lock.wait(10000);
                    } catch (InterruptedException ignored) {}
                }
            }
        }
        // Without a pending load, resolving is refused unless allowMissingStore is set.
        if (pendingLoad == null && !allowMissingStore) {
            throw new RuntimeException("");
        }
        if (pendingLoad != null) {
            try {
                // Blocks until the store load finishes and rethrows its failure unchecked.
                pendingLoad.get();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }

        // The class match is exact. A request for int.class never matches a stored Integer, so
        // requests with a primitive type skip the sticky cache and go through the sources every
        // time.
        if (syncFetch && stickyValues.containsKey(key) && stickyValues.get(key).getClass() == type) {
            // An exception from the queued load abandons the sticky hit and falls through to the
            // ordinary lookup.
            try {
                // With allowStale, a deferred load that an earlier resolve queued for this key is
                // removed and run before the cached value is returned.
                if (allowStale) {
                    Runnable pending = configStore.pendingLoads.get(key);
                    if (pending != null) {
                        configStore.pendingLoads.remove(key);
                        pending.run();
                    }
                }
                return record(key, (T) stickyValues.get(key), syncFetch, "sticky");
            } catch (Exception ignored) {}
        }

        // Because get always enables defaults, this short-circuit is reached only by direct
        // resolve calls.
        if (!enableDefaults) {
            return record(key, defaultValue, syncFetch, "enable");
        }

        if (defaultSource != null) {
            T local = defaultSource.read(key, type);
            if (local != null) {
                return record(key, local, syncFetch, "setting");
            }
        }

        ConfigStore store = configStore;
        T libraValue = null;
        // Boolean and numeric keys are read only when present, so a missing key stays null instead
        // of becoming the opt default of false or 0. Strings rely on optString's null fallback
        // instead.
        if (type == Boolean.class || type == boolean.class) {
            if (store.values.has(key)) libraValue = (T) Boolean.valueOf(store.values.optBoolean(key));
        } else if (type == Integer.class || type == int.class) {
            if (store.values.has(key)) libraValue = (T) Integer.valueOf(store.values.optInt(key));
        } else if (type == Short.class || type == short.class) {
            // Short requests receive a Short.
            if (store.values.has(key)) libraValue = (T) Short.valueOf((short) store.values.optInt(key));
        } else if (type == Float.class || type == float.class) {
            // The double is narrowed to float, and values beyond float range become infinity.
            if (store.values.has(key)) libraValue = (T) Float.valueOf((float) store.values.optDouble(key));
        } else if (type == Long.class || type == long.class) {
            if (store.values.has(key)) libraValue = (T) Long.valueOf(store.values.optLong(key));
        } else if (type == Double.class || type == double.class) {
            if (store.values.has(key)) libraValue = (T) Double.valueOf(store.values.optDouble(key));
        } else if (type == String.class) {
            libraValue = (T) store.values.optString(key, (String) null);
        } else {
            try {
                // Other types are parsed from the stored string by the reader and cached per key.
                // A cached object is reused only when its class equals the type exactly.
                if (store.cache.containsKey(key) && store.cache.get(key).getClass() == type) {
                    libraValue = (T) store.cache.get(key);
                } else {
                    String encoded = store.values.optString(key, "");
                    T parsed = (T) store.reader.read(encoded, type);
                    // A null parse, or any exception, drops the cached entry, so the next call
                    // parses again.
                    if (parsed == null) {
                        store.cache.remove(key);
                    } else {
                        store.cache.put(key, parsed);
                        libraValue = (T) parsed;
                    }
                }
            } catch (Exception ignored) {
                store.cache.remove(key);
            }
        }

        // A deferred load is created for every key that reaches the store, even on a store hit.
        // With allowStale it runs now. Otherwise it replaces any load already queued for the key
        // and waits for a later sticky hit with allowStale.
        DeferredLoad deferredLoad = new DeferredLoad(store, key);
        if (allowStale) {
            deferredLoad.run();
        } else {
            store.pendingLoads.put(key, deferredLoad);
        }
        if (libraValue != null) {
            return record(key, libraValue, syncFetch, "libra");
        }

        // The client fallback gets extra and allowStale; a null from it yields defaultValue,
        // labelled default.
        T clientValue = configStore.load(key, extra, allowStale);
        return clientValue == null
                ? record(key, defaultValue, syncFetch, "default")
                : record(key, clientValue, syncFetch, "client");
    }
}
