package app.feed;

import android.util.LruCache;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps preloaded bitmaps in memory by URL key (1/32 of the heap, counted in the entries' byte
 * sizes) and the keys whose preload is still in flight.
 */
public final class ImagePreloadMemoryCache {
    public final Set<String> preloadingUrls = Collections.synchronizedSet(new HashSet<>());
    public final LruCache<String, BitmapCacheEntry> memoryCache;

    public ImagePreloadMemoryCache() {
        int maxBytes = (int) Math.min(Runtime.getRuntime().maxMemory() / 32, Integer.MAX_VALUE);
        this.memoryCache = new LruCache<String, BitmapCacheEntry>(maxBytes) {
            @Override
            protected int sizeOf(String key, BitmapCacheEntry entry) {
                return entry.getSize();
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, BitmapCacheEntry oldEntry, BitmapCacheEntry newEntry) {
                if (oldEntry != newEntry) {
                    oldEntry.release();
                }
            }
        };
    }
}
