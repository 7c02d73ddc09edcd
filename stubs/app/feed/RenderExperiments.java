package app.feed;

/**
 * Plain stand-in for the settings-server experiments on the player's native render check and its
 * fallback: their keys appear nowhere in the tree, so both answer the absent state (off).
 */
public final class RenderExperiments {
    public static final LazyValue<Boolean> nativeRenderCheck = LazyFactory.create(() -> false);
    public static final LazyValue<Boolean> fallbackEnabled = LazyFactory.create(() -> false);

    private RenderExperiments() {
    }
}
