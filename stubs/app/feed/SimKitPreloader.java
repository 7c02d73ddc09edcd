package app.feed;

/**
 * Plain stand-in for the video engine's preloader, which the player kit hands out through
 * SimKitApi.getPreloader(): the engine itself is not part of the project, so this preloader
 * caches nothing and preloads nothing; callers go on as if the data were not cached.
 */
public final class SimKitPreloader {
    public static final SimKitPreloader INSTANCE = new SimKitPreloader();

    /** Would hand length bytes of data, read at offset of the file of fileSize bytes under key, to the engine cache. */
    public void preload(String key, long fileSize, long offset, int length, byte[] data) {
    }

    /**
     * Would fetch the request's video into its path. With no engine nothing can be fetched, so a
     * request that carries a loader callback is answered at once with a failure (-1).
     */
    public void preload(MediaCacheDownloadRequest request) {
        if (request != null && request.callback instanceof MediaCacheDownloadRequest.Callback) {
            ((MediaCacheDownloadRequest.Callback) request.callback).onResult(-1);
        }
    }

    /** Would switch the engine's preload scene (the feed pages pass 10 and 11). */
    public void setScene(int scene) {
    }
}
