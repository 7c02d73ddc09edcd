package app.feed;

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
}
