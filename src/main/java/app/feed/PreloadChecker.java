package app.feed;

/**
 * The checker a preload config hands out (IVideoPreloadConfig.getPreloadChecker); the default one,
 * IVideoPreloadConfig$2, overrides nothing.
 */
public interface PreloadChecker {
}
