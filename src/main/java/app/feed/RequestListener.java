package app.feed;

/**
 * Told how an image request of the pipeline ended: its bitmap loaded, or it failed.
 */
public interface RequestListener {
    void onLoaded(ImageRequest2 request);

    void onError(ImageRequest2 request);
}
