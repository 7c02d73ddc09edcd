package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** State all bridges share: the host app's info and the routers that are alive. */
public final class BridgeCore {
    public final HostInfoProvider hostInfo;
    public final List<JsMessageRouter> routers = new CopyOnWriteArrayList<>();

    public BridgeCore(HostInfoProvider hostInfo) {
        this.hostInfo = hostInfo;
    }
}
