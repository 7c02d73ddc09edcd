package app.feed;

import android.util.LruCache;

import java.util.function.Consumer;
import java.util.function.ToIntFunction;

/**
 * A size-bounded in-memory image cache (least recently used entries leave first), keyed by the
 * image cache key; an entry that leaves is handed to the release action.
 */
public final class ImageMemoryCache<V> {
    private final LruCache<ImageCacheKey, V> cache;

    public ImageMemoryCache(int maxSize, ToIntFunction<V> sizeOf, Consumer<V> release) {
        this.cache = new LruCache<ImageCacheKey, V>(maxSize) {
            @Override
            protected int sizeOf(ImageCacheKey key, V value) {
                return sizeOf.applyAsInt(value);
            }

            @Override
            protected void entryRemoved(boolean evicted, ImageCacheKey key, V oldValue, V newValue) {
                if (release != null && oldValue != newValue) {
                    release.accept(oldValue);
                }
            }
        };
    }

    public boolean hasKey(ImageCacheKey key) {
        return key != null && cache.get(key) != null;
    }

    public V get(ImageCacheKey key) {
        return cache.get(key);
    }

    public void put(ImageCacheKey key, V value) {
        cache.put(key, value);
    }
}
