package app.feed;

/** The image pipeline's downsampling mode; 1 (set at start-up) turns decode-time downsampling on. */
public final class ImageDownsampleConfig {
    public static volatile int downsampleFlag;

    private ImageDownsampleConfig() {
    }
}
