package app.feed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Told the steps of one http call: start, connecting, the connection taken, and how it ended.
 * Every step does nothing here; a subclass overrides those it measures.
 */
public abstract class NetEventListener {
    public void callStart(HttpCall call) {
    }

    public void connectStart(HttpCall call, InetSocketAddress address, Proxy proxy) {
    }

    public void connectEnd(HttpCall call, InetSocketAddress address, Proxy proxy, HttpVersion protocol) {
    }

    public void connectFailed(HttpCall call, InetSocketAddress address, Proxy proxy, HttpVersion protocol,
            IOException exception) {
    }

    public void connectionAcquired(HttpCall call, NetConnection connection) {
    }

    public void callFailed(HttpCall call, IOException exception) {
    }

    public void callEnd(HttpCall call) {
    }
}
