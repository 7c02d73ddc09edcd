package app.feed;

/** The request listener every image request starts with; it takes no action on the result. */
public final class DefaultRequestListener implements RequestListener {
    @Override
    public void onLoaded(ImagePipelineRequest request) {
    }

    @Override
    public void onError(ImagePipelineRequest request) {
    }
}
