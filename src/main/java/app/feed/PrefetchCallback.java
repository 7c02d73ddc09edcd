package app.feed;

/**
 * After a background prefetch of the first request, loaded or not, sets the controller for all
 * requests on the view (see ImageLoader.loadRequests); animate as the direct load would.
 */
public final class PrefetchCallback implements RequestListener {
    public final ImagePipelineRequest[] requests;
    public final CustomViewBase view;
    public final boolean animate;

    public PrefetchCallback(ImagePipelineRequest[] requests, CustomViewBase view) {
        this(requests, view, false);
    }

    public PrefetchCallback(ImagePipelineRequest[] requests, CustomViewBase view, boolean animate) {
        this.requests = requests;
        this.view = view;
        this.animate = animate;
    }

    @Override
    public void onLoaded(ImagePipelineRequest request) {
        ImageLoader.loadRequests(view, requests, animate, false);
    }

    /** The controller then tries the fallback requests and shows the failure itself. */
    @Override
    public void onError(ImagePipelineRequest request) {
        ImageLoader.loadRequests(view, requests, animate, false);
    }
}
