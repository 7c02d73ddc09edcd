package app.feed;

/**
 * What a view preload hands to PreloadCallback.onResult: the preloaded view, or a PreloadError
 * when none could be made.
 */
public interface PreloadResult {
}
