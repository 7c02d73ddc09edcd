package app.feed;

/**
 * After a background prefetch of the first request, loaded or not, sets the controller for all
 * requests on the view (see ImageLoader.loadRequests); animate as the direct load would.
 */
public final class PrefetchCallback implements RequestListener {
    public final ImageRequest2[] requests;
    public final CustomViewBase view;
    public final boolean animate;

    public PrefetchCallback(ImageRequest2[] requests, CustomViewBase view) {
        this(requests, view, false);
    }

    public PrefetchCallback(ImageRequest2[] requests, CustomViewBase view, boolean animate) {
        this.requests = requests;
        this.view = view;
        this.animate = animate;
    }

    @Override
    public void onLoaded(ImageRequest2 request) {
        ImageLoader.loadRequests(view, requests, animate, false);
    }

    /** The controller then tries the fallback requests and shows the failure itself. */
    @Override
    public void onError(ImageRequest2 request) {
        ImageLoader.loadRequests(view, requests, animate, false);
    }
}
