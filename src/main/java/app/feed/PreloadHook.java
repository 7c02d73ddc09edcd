package app.feed;

/** Told when a preload finished: how much of the video's media (in bytes) is now cached. */
public interface PreloadHook {
    void onPreloadFinished(String videoId, String key, long downloadedSize, long originalSize);
}
