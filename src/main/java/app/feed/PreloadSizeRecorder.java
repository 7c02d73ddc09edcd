package app.feed;

import common.CacheSizeInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The sizes the engine last reported for each preloaded media file: the whole media size and the
 * part cached so far, by cache key (EnginePreloadListener records them on every status and
 * progress callback).
 */
public final class PreloadSizeRecorder {
    /** The last reported sizes, by cache key. */
    public static final Map<String, CacheSizeInfo> sizes = new ConcurrentHashMap<>();

    private PreloadSizeRecorder() {
    }

    /** A later report for the same key replaces the earlier one; a null or empty key is not recorded. */
    public static void record(String key, long cachedSize, long mediaSize) {
        if (key == null || key.isEmpty()) {
            return;
        }
        sizes.put(key, new CacheSizeInfo(key, mediaSize, cachedSize));
    }
}
