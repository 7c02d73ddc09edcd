package app.feed;

/** Whether the image pipeline's debug mode is on; turned on at start-up by the image feature flag. */
public final class ImageDebugConfig {
    public static volatile boolean flag;

    private ImageDebugConfig() {
    }
}
