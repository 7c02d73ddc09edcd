package app.feed;

import android.net.Uri;

import com.lynx.tasm.LynxError;

/**
 * Passes load success and named events from the view client on to the owner's UriOpenListener.
 */
public final class PageLoadListener extends LynxViewClientDelegate {
    public LazyInitializer host;
    /** Told the load success and load failure of the owner's page; null tells no one. */
    public LynxCallbackBase listener;

    public PageLoadListener(LazyInitializer holder) {
        super();
        this.host = holder;
    }

    /** The client's load-success callback (LynxViewClient.LB). */
    @Override
    public final void LB() {
        super.LB();
        LynxCallbackBase loadListener = this.listener;
        if (loadListener != null) {
            loadListener.onLoadSuccess();
        }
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

    /** The client's load-failure callback (LynxViewClient.L(LynxError)): the listener gets the error's text. */
    @Override
    public final void L(LynxError error) {
        super.L(error);
        LynxCallbackBase loadListener = this.listener;
        if (loadListener != null) {
            loadListener.onLoadFailed(error != null ? error.toString() : null);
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
