package app.feed;

/** The player kit's monitor, as SimKitApi.getMonitor hands it out (ReporterRegistry keeps it). */
public interface MonitorApi {
    /**
     * Hands a feed-cache download request to the engine's loader. The engine is not part of the
     * project, so nothing is fetched and the callback is never told (the caller's wait runs out).
     */
    default void report(MediaCacheDownloadRequest request) {
    }
}
