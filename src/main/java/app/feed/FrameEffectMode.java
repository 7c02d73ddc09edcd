/*
 * Frame effect choices. ALL caches values(), so callers skip a fresh array copy.
 */
package app.feed;

public enum FrameEffectMode {
    NO_EFFECT,
    FULL_EFFECT,
    NO_AND_FULL_EFFECT;
    public static final FrameEffectMode[] ALL = values();
}
