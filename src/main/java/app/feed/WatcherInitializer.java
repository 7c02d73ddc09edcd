/*
 * Holds the lazily computed watcher config; initWatcherConfig triggers the first computation
 * through WatcherConfigProvider.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class WatcherInitializer {
    public static final LazyFactoryValue watcherConfigLazy;

    static {
        new Handler(Looper.getMainLooper());
        new HashMap<>();
        new ConcurrentHashMap<>();
        watcherConfigLazy = LazyFactory.lazy(new WatcherConfigProvider());
    }
    public static final void initWatcherConfig() {
        // Called only for its side effect, so the result is discarded; later getValue calls reuse
        // the computed config.
        watcherConfigLazy.getValue();
    }
}
