/*
 * Forwards scheduler events to the listener the RequestScheduler holds weakly, dropping them when
 * no listener is set or it has been collected.
 */
package app.feed;

import org.json.JSONObject;

public final class CallbackWrapper implements EventCallback {
    public RequestScheduler manager;

    public CallbackWrapper(RequestScheduler manager) {
        this.manager = manager;
    }

    @Override
    public final void onEvent(String event, JSONObject o) {
        if (manager.listener != null) {
            EventSink sink = manager.listener.get();
            if (sink != null) {
                sink.onEvent(event, o);
            }
        }
    }
}
