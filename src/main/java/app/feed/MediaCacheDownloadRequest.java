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

    /** How the loader reports back: code 0 when the video was written to path, else an error code. */
    public interface Callback {
        void onResult(int code);
    }

    public MediaCacheDownloadRequest(String key, String path) {
        this.key = key;
        this.path = path;
    }
}
