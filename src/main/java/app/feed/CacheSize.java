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

    /**
     * The reporter that hears the engine's download events (cancel, progress, completion). Plain
     * stand-in: the video engine is not part of the project, so no event is ever reported and the
     * reporter is not kept.
     */
    default void setListener(ReportSink listener) {
    }

    /**
     * The engine's download status of key (1 = downloaded). Plain stand-in: without the video
     * engine nothing has a status, so this answers 0.
     */
    default long getStatus(String key) {
        return 0L;
    }
}
