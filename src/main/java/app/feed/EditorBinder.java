package app.feed;

/**
 * A hook an image view runs on each image request builder before the request is built; it returns
 * the builder to use.
 */
public interface EditorBinder {
    ImageRequestBuilder bindEditor(ImageRequestBuilder builder);
}
