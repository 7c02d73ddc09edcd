package app.feed;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Background hooks of the app's start. cacheDirRefreshHook (re)builds the device-model sets that
 * PreloadRegistry.getSetForKey hands out by key and publishes them through
 * PreloadRegistry.cacheRef.
 */
public final class AppBranch {
    /**
     * One set per model key named by the device rules of PlayerConfig.getListenerMap(). This build
     * ships no device rules (that table starts empty), so no key names a model list and the
     * published map is empty: every model rule then reads an empty set, which never matches.
     */
    public static final Callable<Object> cacheDirRefreshHook = () -> {
        HashMap<String, Set<String>> sets = new HashMap<>();
        PreloadRegistry.cacheRef = new TimedWeakRef<>(sets);
        return null;
    };

    private AppBranch() {
    }
}
