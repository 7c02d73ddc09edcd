package app.feed;

/**
 * A player action choosing the super-resolution mode. TTVideoPlayer only checks for it by type,
 * and accepts it without passing anything to the engine.
 */
public interface SrModeAction extends ActionHolder {
}
