package app.feed;

/**
 * A player action switching super resolution on or off. TTVideoPlayer only checks for it by
 * type, and accepts it without passing anything to the engine.
 */
public interface SrToggleAction extends ActionHolder {
}
