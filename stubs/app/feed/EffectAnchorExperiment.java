package app.feed;

/**
 * The effect anchor experiment ("effect_anchor_opt", 0 when unset): style 1 shows the fixed label
 * with the experiment width and the local icon. The width's own key appears nowhere in the tree:
 * it is a plain stand-in for that setting of the settings server, answering the absent state (0).
 */
public final class EffectAnchorExperiment {
    public static final LazyValue<Integer> anchorWidth = LazyFactory.create(() -> 0);
    private static final LazyValue<Integer> style =
            LazyFactory.create(() -> LayeredConfigManager.getInt(false, "effect_anchor_opt", 0));

    private EffectAnchorExperiment() {
    }

    public static int getStyle() {
        return style.getValue();
    }
}
