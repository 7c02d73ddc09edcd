/*
 * Looks up the watcher service in EmptyRegistryHolder.registry and returns its config. When the
 * service is missing or returns null, it falls back to a new DefaultWatcherConfig, so the result
 * is never null.
 */
package app.feed;

import com.bytedance.ies.watcher.IWatcher;

import kotlin.jvm.functions.Function0;

public final class WatcherConfigProvider extends LambdaBase implements Function0 {
    public WatcherConfigProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        WatcherConfig watcherConfig;
        IWatcher watcher = EmptyRegistryHolder.registry.getService(IWatcher.class, false);
        if (watcher != null) {
            watcherConfig = watcher.getWatcherConfig();
        } else {
            watcherConfig = null;
        }
        return watcherConfig != null ? watcherConfig : new DefaultWatcherConfig();
    }
}
