package app.feed;

/** Whether a captured frame includes the applied effects or is the bare camera image. */
public enum FrameEffectType {
    NO_EFFECT,
    FULL_EFFECT
}
