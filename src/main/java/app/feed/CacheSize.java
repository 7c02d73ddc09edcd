package app.feed;

import java.util.List;

/** The video cache of the player kit: its size, what it holds, and preloading into it. */
public interface CacheSize {
    long getCacheSize();

    void setNetworkType(int type);

    boolean hasCache(String key, long minBytes);

    long getCachedBytes(String key);

    /** Drops the cached data of key when it holds more than maxBytes. */
    void checkCache(String key, long maxBytes);

    List<String> getCachedKeys();

    void addListener(PreloadListener listener);

    void removeListener(PreloadListener listener);

    void preloadSource(PlayItem source, boolean priority);
}
