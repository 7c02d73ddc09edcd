package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Config values by key. A store holds the values read from its source (values), the objects parsed
 * from them (cache) and the refreshes queued for keys read before that source arrived
 * (pendingLoads). The static side is the process's
 * shared store, which startup code writes plain entries into, and the player's engine flags,
 * options and debug options.
 */
public final class ConfigStore {
    public static final ConfigStore shared = new ConfigStore();
    /** Engine flag bits: 2 low latency, 4 set with it. */
    public static volatile int flags;
    public static final Map<String, String> options = new ConcurrentHashMap<>();
    public static final Map<String, String> debugOptions = new ConcurrentHashMap<>();

    public final JSONObject values = new JSONObject();
    public final Map<String, Runnable> pendingLoads = new ConcurrentHashMap<>();
    /** Objects already parsed from values, by key. */
    public final Map<String, Object> cache = new ConcurrentHashMap<>();
    /** Parses a value that is not a plain number, boolean or string; JSON by default. */
    public ValueReader reader = AppGsonConverter.getInstance()::fromJson;

    /** Writes an entry into the shared store; a null value removes it. */
    public static void setConfig(String key, Object value) {
        synchronized (shared.values) {
            try {
                shared.values.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(key, e);
            }
        }
    }

    /**
     * The client-side experiment's value for this install: a bucket drawn once per layer and kept
     * in Keva picks the variant by cumulative weight. Null without variants or when the weights
     * leave the bucket uncovered; allowStale plays no part here.
     */
    @SuppressWarnings("unchecked")
    public <T> T load(String key, ValueFallback<T> fallback, boolean allowStale) {
        if (fallback == null || fallback.variants == null) {
            return null;
        }
        com.bytedance.keva.Keva repo = com.bytedance.keva.Keva.getRepo("client_experiment_bucket", 0);
        int bucket = repo.getInt(fallback.layer, -1);
        if (bucket < 0) {
            bucket = new java.util.Random().nextInt(1000);
            repo.storeInt(fallback.layer, bucket);
        }
        double point = bucket / 1000d;
        double sum = 0d;
        for (common.ExperimentVariant variant : fallback.variants) {
            sum += variant.weight;
            if (point < sum) {
                return (T) variant.value;
            }
        }
        return null;
    }

    public static void addOption(String key, String value) {
        options.put(key, value);
    }

    public static void addDebugOption(String key, String value) {
        debugOptions.put(key, value);
    }
}
