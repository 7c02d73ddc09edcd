package app.feed;

/**
 * The experiment settings a video preload config may hand the preloader (see
 * IVideoPreloadConfig.getAbTestConfig); null when it has none.
 */
public interface AbTestConfig {
}
