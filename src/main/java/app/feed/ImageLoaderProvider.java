package app.feed;

/**
 * Hands out the image pipeline's controller builders; LynxImageDrawable takes a fresh one for each
 * image it loads.
 */
public final class ImageLoaderProvider {
    public static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();

    private ImageLoaderProvider() {
    }

    public PipelineControllerBuilder newControllerBuilder() {
        return new PipelineControllerBuilder();
    }
}
