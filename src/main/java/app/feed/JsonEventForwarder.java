/*
 * Passes JSON events to the listener reached through the EngineConfig's listenerRef, and drops the
 * event when no reference is set or the reference yields null.
 */
package app.feed;

import org.json.JSONObject;

public final class JsonEventForwarder implements JsonEventListener {
    public EngineConfig host;

    public JsonEventForwarder(EngineConfig host) {
        this.host = host;
    }

    @Override
    public void onJsonEvent(String event, JSONObject params) {
        if (this.host.listenerRef != null) {
            var listener = this.host.listenerRef.get();
            if (listener != null) {
                listener.onJsonResult(event, params);
            }
        }
    }
}
