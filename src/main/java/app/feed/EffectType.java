package app.feed;

/**
 * Lists four effect kinds: beauty, filter, prop and duet.
 */
public enum EffectType {
    BEAUTY,
    FILTER,
    PROP,
    DUET;

    private EffectType() {
    }
}
