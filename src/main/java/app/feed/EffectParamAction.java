package app.feed;

/**
 * A player action carrying parameters for a video effect. TTVideoPlayer only checks for it by
 * type, and accepts it without passing anything to the engine.
 */
public interface EffectParamAction extends ActionHolder {
}
