/*
 * Serves per-key string sets from a map held in a TimedWeakRef and, when preload is enabled,
 * queues a background load through TaskExecutor. Lookups never return null: an empty set stands in
 * while the cache is missing, collected or lacks the key.
 */
package app.feed;

import java.util.HashMap;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class PreloadRegistry {
  public static volatile boolean initStarted;
  public static TimedWeakRef<HashMap<String, Set<String>>> cacheRef;

    public static Set<String> getSetForKey(String key) {
        TimedWeakRef<HashMap<String, Set<String>>> ref = cacheRef;
        // initStarted is set before queuing and is not cleared here, so later calls with an empty
        // cache do not queue the load again.
        if ((ref == null || ref.get() == null) && !initStarted && PlayerConfig.isPreloadEnabled()) {
            initStarted = true;
            TaskExecutor.execute(AppBranch.cacheDirRefreshHook);
        }
        // Reread after the possible start, into a local so the null checks and the lookup use one
        // reference.
        TimedWeakRef<HashMap<String, Set<String>>> cached = cacheRef;
        Set<String> result;
        if(cached == null) {
            result = null;
        } else {
            HashMap<String, Set<String>> map = (HashMap<String, Set<String>>)cached.get();
            if(map == null) {
                result = null;
            } else {
                result = map.get(key);
            }
        }
        if (result == null) {
            result = EmptySet.INSTANCE;
        }
        result.isEmpty();
        return result;
    }

    public static void ensureInitialized() {
        // Same start condition as getSetForKey, without a lookup; it checks only whether a load
        // was already started, not the cache.
        if (!initStarted && PlayerConfig.isPreloadEnabled()) {
            initStarted = true;
            TaskExecutor.execute(AppBranch.cacheDirRefreshHook);
        }
    }

   public static final LazyValue preloadConfigA = LazyFactory.create(ConstantArrayLookup.get(912));
   public static final LazyValue preloadConfigB = LazyFactory.create(ConstantArrayLookup.get(913));
   public static final LazyValue preloadConfigD = LazyFactory.create(ConstantArrayLookup.get(914));
   public static final LazyValue preloadConfigF = LazyFactory.create(ConstantArrayLookup.get(915));
   public static final LazyValue preloadConfigG = LazyFactory.create(ConstantArrayLookup.get(916));
   public static final LazyValue preloadConfigE = LazyFactory.create(ConstantArrayLookup.get(917));
   public static final LazyValue preloadConfigC = LazyFactory.create(ConstantArrayLookup.get(918));
}
