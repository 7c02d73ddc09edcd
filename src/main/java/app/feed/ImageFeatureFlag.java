package app.feed;

/** The "fresco_image_optimize_mode" setting; non-zero turns the image pipeline's debug mode on at start-up. Read on first use. */
public final class ImageFeatureFlag {
    public static final LazyValue<Integer> flag = LazyFactory.create(() -> LayeredConfigManager.getInt(true, "fresco_image_optimize_mode", 0));

    private ImageFeatureFlag() {
    }
}
