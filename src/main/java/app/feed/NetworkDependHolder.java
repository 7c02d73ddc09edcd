package app.feed;

import com.bytedance.ies.android.base.runtime.depend.INetworkDepend;

/**
 * Holds the network dependency the host registers for the runtime; null until one is set, in
 * which case requests through it are not sent.
 */
public final class NetworkDependHolder {
    public volatile INetworkDepend networkDepend;

    public INetworkDepend getNetworkDepend() {
        return networkDepend;
    }
}
