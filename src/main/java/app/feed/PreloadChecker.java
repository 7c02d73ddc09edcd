package app.feed;

/**
 * The checker a preload config hands out (IVideoPreloadConfig.getPreloadChecker); the default one,
 * DefaultPreloadChecker, overrides nothing.
 */
public interface PreloadChecker {
}
