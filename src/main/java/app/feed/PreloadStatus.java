package app.feed;

/**
 * The video info the engine fetched for one preload; kept by play key in LruMapHolder and handed
 * to the preloader as the session holder.
 */
public class PreloadStatus {
}
