package app.feed;

import android.net.Uri;

/**
 * Passes load success and named events from the view client on to the owner's UriOpenListener.
 */
public final class PageLoadListener extends LynxViewClientDelegate {
    public LazyInitializer host;

    public PageLoadListener(LazyInitializer holder) {
        super();
        this.host = holder;
    }

    /** The client's load-success callback (LynxViewClient.LB). */
    @Override
    public final void LB() {
        super.LB();
        // Nothing is forwarded until the owner has a uri, and an event is dropped when no listener
        // is set.
        Uri uri = ((LynxView) host.owner).uri;
        if (uri == null) {
            return;
        }
        UriOpenListener listener = ((LynxView) host.owner).listener;
        if (listener != null) {
            listener.onOpenWithView(uri, ((LynxView) host.owner).getLynxView());
        }
    }

    /** The client's named-event callback (LynxViewClient.L(String)). */
    @Override
    public final void L(String results) {
        super.L(results);
        Uri uri = ((LynxView) host.owner).uri;
        if (uri == null) {
            return;
        }
        UriOpenListener listener = ((LynxView) host.owner).listener;
        if (listener != null) {
            listener.onOpenWithTag(uri, results);
        }
    }
}
