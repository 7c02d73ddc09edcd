package app.feed;

/**
 * Config switch: when on, a hardware layer is only given to views whose animator animates alpha. Read on first use.
 */
public final class AnimationOptimizationFlag {
    public static final LazyValue<Boolean> enabled = LazyFactory.create(() -> LayeredConfigManager.getBoolean(false, "rigger_anim_hw_layer_with_alpha", false));

    private AnimationOptimizationFlag() {
    }
}
