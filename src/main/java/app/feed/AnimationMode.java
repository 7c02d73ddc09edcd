package app.feed;

/**
 * Which transitions the page stack uses: the "rigger_anim_type" setting, when set, picks view
 * animations (R.anim); by default pages use property animators (R.animator).
 */
public final class AnimationMode {
    public static boolean isEnabled() {
        return LayeredConfigManager.getInt(true, "rigger_anim_type", 0) != 0;
    }

    private AnimationMode() {
    }
}
