package app.feed;

import android.util.LruCache;

/** A player's cache of play models keyed by video id, so a model sent before can be reused. */
public final class ModelCacheHolder {
    /** Keeps the models of the last few videos; older ones are evicted first. */
    public final LruCache<String, EventPayload> cache = new LruCache<>(8);
}
