package app.feed;

/** Told when the engine has fetched the video info of a preload; true when it handled it. */
public interface VideoInfoListener {
    boolean onFetchedVideoInfo(PreloadStatus status);
}
