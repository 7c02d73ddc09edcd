/*
 * Maps string keys to SparkContext instances, keyed on register by the context's LD value. Whether
 * it holds strong or weak references is decided once, when the class loads; weak references let an
 * unused context be garbage-collected, after which get returns null.
 */
package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SparkContextRegistry {
    public static boolean useWeakRefs;
    public static final Map<String, SparkContext> contexts = new LinkedHashMap<>();
    public static final Map<String, WeakReference<SparkContext>> weakContexts = new LinkedHashMap<>();

    static {
        SparkSettings settings = SparkServices.Companion.getInstance().settings;
        // Missing settings fall back to strong references; weak ones are used only when settings
        // exist and strongContextRefs is false.
        useWeakRefs = (settings != null) && !settings.strongContextRefs;
    }

    public static SparkContext get(String key) {
        if (useWeakRefs) {
            // A null key is looked up as "" here and in remove, so it matches only a context
            // registered under "".
            WeakReference<SparkContext> ref = weakContexts.get(key != null ? key : "");
            return (ref != null) ? ref.get() : null;
        }
        return contexts.get(key != null ? key : "");
    }

    public static void register(SparkContext sparkContext) {
        if (useWeakRefs) {
            // Registering a second context under the same key replaces the first.
            weakContexts.put(sparkContext.LD, new WeakReference<>(sparkContext));
            return;
        }
        contexts.put(sparkContext.LD, sparkContext);
    }

    public static void remove(String key) {
        if (useWeakRefs) {
            weakContexts.remove(key != null ? key : "");
            return;
        }
        contexts.remove(key != null ? key : "");
    }
}
