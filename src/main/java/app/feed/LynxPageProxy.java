package app.feed;

import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands between a page host and its owner: events for the page wait in pendingEvents until the
 * page is ready (released), and the host's open and close callbacks go on to delegate.
 */
public class LynxPageProxy implements UriOpenListener {
    public LynxViewBase lynxHost;
    public final List<AdPageEvent> pendingEvents = new ArrayList<>();
    public boolean released;
    public UriOpenListener delegate;

    public LynxPageProxy() {
    }

    public LynxPageProxy(LynxViewBase lynxHost) {
        this.lynxHost = lynxHost;
    }

    public final void setLynxHost(LynxViewBase lynxHost) {
        this.lynxHost = lynxHost;
    }

    /**
     * Makes the view the host the events go to once the page is ready: they are sent with the
     * view's own onEvent, under its label. Releasing the host leaves the view as it is; the view
     * destroys its page itself (LynxContainerView.start).
     */
    public final void attach(final LabelledEventListener view) {
        this.lynxHost = new LynxViewBase() {
            @Override
            public String getLabel() {
                return view.getLabel();
            }

            @Override
            public void onEvent(AdPageEvent event) {
                view.onEvent(event);
            }

            @Override
            public void release() {
            }
        };
    }

    public final boolean isReleased() {
        return released;
    }

    /** Sends the queued events to the host in order and empties the queue. */
    public final void flushPendingEvents() {
        if (lynxHost != null) {
            for (AdPageEvent event : pendingEvents) {
                lynxHost.onEvent(event);
            }
        }
        pendingEvents.clear();
    }

    /** Drops the host, the owner and the queued events. */
    public final void release() {
        lynxHost = null;
        delegate = null;
        pendingEvents.clear();
    }

    @Override
    public void onResult(PageContextResultHolder result) {
        if (delegate != null) {
            delegate.onResult(result);
        }
    }

    @Override
    public void onOpen(Uri uri) {
        if (delegate != null) {
            delegate.onOpen(uri);
        }
    }

    @Override
    public void onOpenWithView(Uri uri, View view) {
        if (delegate != null) {
            delegate.onOpenWithView(uri, view);
        }
    }

    @Override
    public void onOpenWithTag(Uri uri, String tag) {
        if (delegate != null) {
            delegate.onOpenWithTag(uri, tag);
        }
    }

    @Override
    public void onClose(Uri uri) {
        if (delegate != null) {
            delegate.onClose(uri);
        }
    }

    @Override
    public void onCloseWithView(Uri uri, View view) {
        if (delegate != null) {
            delegate.onCloseWithView(uri, view);
        }
    }
}
