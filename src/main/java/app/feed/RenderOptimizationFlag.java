package app.feed;

/**
 * Config switch: when on, views get a hardware layer while a transaction animation runs on them. Read on first use.
 */
public final class RenderOptimizationFlag {
    public static final LazyValue<Boolean> enabled = LazyFactory.create(() -> LayeredConfigManager.getBoolean(false, "rigger_anim_hw_layer_enabled", false));

    private RenderOptimizationFlag() {
    }
}
