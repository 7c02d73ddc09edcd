/*
 * Groups download listeners under cache keys normalized with UriCache.resolveCached, so several
 * callers can wait on one download and be collected together. Every method is synchronized on the
 * registry. A caller holding the same lock can therefore check and then register without another
 * thread slipping in between.
 */
package app.feed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PendingDownloadListenerRegistry {
    public final ConcurrentHashMap<String, List<DownloadLifecycleListener>> listeners = new ConcurrentHashMap<>();

    /**
     * The first listener for a key creates a new mutable list, and later ones append to it.
     */
    public final synchronized void register(String cacheKey, DownloadLifecycleListener listener) {
        String resolvedKey = UriCache.resolveCached(cacheKey);
        List<DownloadLifecycleListener> existing = this.listeners.get(resolvedKey);
        if (existing != null) {
            existing.add(listener);
        } else {
            this.listeners.put(resolvedKey, MutableListUtils.mutableListOf(new DownloadLifecycleListener[]{listener}));
        }
    }

    public final synchronized boolean hasListeners(String cacheKey) {
        return this.listeners.containsKey(UriCache.resolveCached(cacheKey));
    }

    /**
     * Removes and returns every listener for the key, or null when none was registered.
     */
    public final synchronized Collection<DownloadLifecycleListener> unregister(String cacheKey) {
        List<DownloadLifecycleListener> removed = this.listeners.remove(UriCache.resolveCached(cacheKey));
        if (removed != null) {
            removed.size();
        }
        if (removed != null) {
            removed.isEmpty();
        }
        return removed;
    }
}
