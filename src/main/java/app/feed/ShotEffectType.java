package app.feed;

/** Whether a captured shot was taken without effects or with all of them. */
public enum ShotEffectType {
    NO_EFFECT,
    FULL_EFFECT
}
