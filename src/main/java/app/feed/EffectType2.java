package app.feed;

public enum EffectType2 {
    NO_EFFECT,
    FULL_EFFECT,
    NO_AND_FULL_EFFECT;
    /**
     * Cached once because values() returns a new array on every call.
     */
    public static final EffectType2[] ALL = values();
}
