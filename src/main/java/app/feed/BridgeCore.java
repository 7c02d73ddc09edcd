package app.feed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** State all bridges share: the host app's info and the routers that are alive. */
public final class BridgeCore {
    public final HostInfoProvider hostInfo;
    public final List<JsMessageRouter> routers = new CopyOnWriteArrayList<>();
    /** The host's channels; each asks for its own "_jsb_auth.<channel>" entry in the auth request. */
    public final Collection<String> localChannels;
    /** Set by JsBridge.init on the call that creates the core. */
    public JsonCallback jsonCallback;

    public BridgeCore(HostInfoProvider hostInfo) {
        this.hostInfo = hostInfo;
        this.localChannels = hostInfo.getChannels();
    }

    /** Where JsBridge.init posts the auth request; no host here configures one, so it stays null. */
    public String url;
    /** Set while an auth request is out; ready callbacks wait for its answer. */
    public boolean authPending;
    public final List<ReadyCallback> pendingReady = new ArrayList<>();

    /** A context for a debug-mode page of the given key, on the application context. */
    public HostContext createContext(String contextKey, Object extra) {
        Context base = AppEnvironmentHolder.application;
        return new HostContext(base);
    }

    /** Tells callback at once, or when the auth request still out has answered. */
    public void whenReady(ReadyCallback callback) {
        synchronized (pendingReady) {
            if (authPending) {
                pendingReady.add(callback);
                return;
            }
        }
        callback.onReady();
    }

    /** Ends the auth wait and tells every callback that waited for it, in order. */
    public void onAuthFinished(String response) {
        List<ReadyCallback> waiting;
        synchronized (pendingReady) {
            authPending = false;
            waiting = new ArrayList<>(pendingReady);
            pendingReady.clear();
        }
        for (ReadyCallback callback : waiting) {
            callback.onReady();
        }
    }
}
