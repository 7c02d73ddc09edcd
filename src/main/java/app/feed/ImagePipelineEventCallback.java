package app.feed;

/** Subscriber of the image pipeline's event bus, registered once at start-up. */
public final class ImagePipelineEventCallback {
    public static final ImagePipelineEventCallback instance = new ImagePipelineEventCallback();

    private ImagePipelineEventCallback() {
    }
}
