package app.feed;

/** Hears whether an image request's bitmap arrived or failed. */
public interface RequestListener {
    void onLoaded(ImagePipelineRequest request);

    void onError(ImagePipelineRequest request);
}
