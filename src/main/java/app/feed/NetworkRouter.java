package app.feed;

/**
 * The state of the upload network router test: the router the upload SDK made, the listener told
 * of its outcome (cleared after one result), the speed its probe measured and the speed value it
 * reported.
 */
public final class NetworkRouter {
    public UploadRouteProber router;
    public UploadRouteProber listener;
    public int speed;
    public int value;
}
