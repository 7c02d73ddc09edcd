package app.feed;

/** The request listener registered with the image pipeline at start-up. */
public final class ImageRequestListenerHolder {
    public static final ImageRequestListenerHolder instance = new ImageRequestListenerHolder();

    private ImageRequestListenerHolder() {
    }
}
