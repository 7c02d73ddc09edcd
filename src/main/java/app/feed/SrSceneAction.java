package app.feed;

/**
 * A player action naming the scene super resolution is used in. TTVideoPlayer only checks for it
 * by type, and accepts it without passing anything to the engine.
 */
public interface SrSceneAction extends ActionHolder {
}
