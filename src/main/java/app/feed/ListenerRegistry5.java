package app.feed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry5 {
    public final ConcurrentHashMap<String, List<DownloadListener3>> listeners = new ConcurrentHashMap<>();

    /**
     * Every key goes through UriCache.resolveCached, so register, hasListeners and unregister
     * match the same entry. The method is synchronized so the check-then-put cannot race.
     */
    public final synchronized void register(String cacheKey, DownloadListener3 listener) {
        String resolvedKey = UriCache.resolveCached(cacheKey);
        List<DownloadListener3> existing = this.listeners.get(resolvedKey);
        if (existing != null) {
            existing.add(listener);
        } else {
            // The first listener creates a mutable list, so later registrations can append to it.
            this.listeners.put(resolvedKey, ListUtils3.mutableListOf(new DownloadListener3[]{listener}));
        }
    }

    public final synchronized boolean hasListeners(String cacheKey) {
        return this.listeners.containsKey(UriCache.resolveCached(cacheKey));
    }

    /**
     * Removes and returns every listener for the key in one step. Returns null if none were
     * registered.
     */
    public final synchronized Collection<DownloadListener3> unregister(String cacheKey) {
        List<DownloadListener3> removed = this.listeners.remove(UriCache.resolveCached(cacheKey));
        if (removed != null) {
            removed.size();
        }
        if (removed != null) {
            removed.isEmpty();
        }
        return removed;
    }
}
