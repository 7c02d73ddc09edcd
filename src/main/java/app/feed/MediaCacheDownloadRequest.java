package app.feed;

/**
 * A request to the media data loader to fetch the video under key into the file at path: the duet
 * flow passes a cached play URL and the duet file path, the feed cache passes a loader file id and
 * the feed cache file path. The loader reports back through callback.
 */
public final class MediaCacheDownloadRequest {
    public final String key;
    public final String path;
    /** Write to path even when a playable cache entry may already exist. */
    public boolean forceDownload;
    public Object callback;

    public MediaCacheDownloadRequest(String key, String path) {
        this.key = key;
        this.path = path;
    }
}
