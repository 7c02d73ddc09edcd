package app.feed;

/**
 * The tracker XRequestMethod puts on an x.request whose extra action is "appendShareItem": it is
 * told each result before the page gets it. Plain stand-in for the outside event log's tracking:
 * the log event's own name appears nowhere in the tree, so nothing is logged, as with
 * SendEventTask.
 */
public final class ShareItemTracker implements JsbEventTracker {
    public final RequestParams params;

    public ShareItemTracker(RequestParams params) {
        this.params = params;
    }

    @Override
    public final void track(JsEvent event, int code) {
    }
}
