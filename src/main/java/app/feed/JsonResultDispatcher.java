/*
 * Base class that posts JSON results and errors as handler messages; subclasses override the empty
 * lifecycle hooks.
 */
package app.feed;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * Results go through a DispatcherResultHandler, so the listener runs on the handler's looper.
 */
public class JsonResultDispatcher {
    public String tag;
    public DispatcherResultListener listener;
    public Handler handler;
    public NetClient netClient;
    /**
     * When true, the handler drops every result it handles from then on.
     */
    public boolean released;

    public void onStart() {
    }

    public void onPause() {
    }

    public void onRelease() {
    }

    public final void postError(ErrorEvent ev) {
        // Code 2 makes the handler call onResponse(null, ev) after onStart.
        Message msg = this.handler.obtainMessage(2, ev);
        this.handler.sendMessage(msg);
    }

    public final void postJson(JSONObject data) {
        Message msg = this.handler.obtainMessage(3, data);
        this.handler.sendMessage(msg);
    }

    public JsonResultDispatcher(String tag) {
        this.tag = tag;
        this.handler = new DispatcherResultHandler(this);
    }

    public JsonResultDispatcher(String tag, NetClient netClient) {
        this.tag = tag;
        this.handler = new DispatcherResultHandler(this);
        // A null client is replaced with NullNetClient, so this constructor never leaves netClient
        // null; the one-argument constructor leaves it null.
        this.netClient = netClient == null ? new NullNetClient() : netClient;
    }
}
