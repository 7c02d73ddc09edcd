package app.feed;

/**
 * A player action carrying super-resolution settings. TTVideoPlayer only checks for it by type,
 * and accepts it without passing anything to the engine.
 */
public interface SrConfigAction extends ActionHolder {
}
