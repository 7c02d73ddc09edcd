package app.feed;

/** Hears whether an image request's bitmap arrived or failed. */
public interface RequestListener {
    void onLoaded(ImageRequest2 request);

    void onError(ImageRequest2 request);
}
