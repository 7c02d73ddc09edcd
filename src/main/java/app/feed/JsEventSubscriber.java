package app.feed;

import android.webkit.WebView;

/**
 * A page's subscription to a named app event (x.subscribeEvent / x.unsubscribeEvent): the
 * container it belongs to (its token, empty when it has none), when it subscribed, where the event
 * goes (the container's result listener) and the web view that stands for a container without a
 * token.
 */
public final class JsEventSubscriber implements EventBusSubscriber {
    public final String containerId;
    public final long timestamp;
    public final ResultListener listener;
    public final WebView view;

    public JsEventSubscriber(String containerId, long timestamp, ResultListener listener, WebView view) {
        this.containerId = containerId;
        this.timestamp = timestamp;
        this.listener = listener;
        this.view = view;
    }

    /** Hands the event's name and data to the page; a container without a listener gets nothing. */
    @Override
    public void onEvent(Event event) {
        if (listener != null) {
            listener.onResult(event.name, event.params);
        }
    }

    /** Both stand for the same page: the same token, and without a token the same web view. */
    public boolean isSamePage(JsEventSubscriber other) {
        if (!containerId.equals(other.containerId)) {
            return false;
        }
        return containerId.length() > 0 || view == other.view;
    }
}
