package app.feed;

/** Start listener handed to the image pipeline when the runtime setting asks for one. */
public final class ImageStartListener {
    public static final ImageStartListener instance = new ImageStartListener();

    private ImageStartListener() {
    }
}
