package app.feed;

/**
 * A player action asking the engine to apply a video effect. TTVideoPlayer only checks for it by
 * type.
 */
public interface EffectAction extends ActionHolder {
}
