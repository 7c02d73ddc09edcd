/*
 * Stamps a RequestTiming with wall-clock times for connect start, connection acquisition and call
 * end. For each connect it also stores a latch with count one in
 * NewUserFeedRequestInterceptor.pendingLatches, keyed by the request's host, and counts it down
 * when that connect ends or fails. Any code holding the map can thus wait on a host until its
 * current connect is over.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.newuser.NewUserFeedRequestInterceptor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.CountDownLatch;

/**
 * Listener for tracking request timing events.
 */
public final class RequestTimingListener extends NetEventListener {

    public RequestTiming timing;

    public RequestTimingListener(RequestTiming timing) {
        this.timing = timing;
    }

    @Override
    public final void callStart(HttpCall call) {
        super.callStart(call);
        if (call != null && call.request() != null) {
            RequestKey key = call.request().key;
        }
    }

    @Override
    public final void connectStart(HttpCall call, InetSocketAddress address, Proxy proxy) {
        String hostKey = call.request().key.host;
        // Released once connecting to this host has ended
        CountDownLatch latch = new CountDownLatch(1);
        // A later connect to the same host replaces this entry with its own latch; entries are
        // never removed here.
        NewUserFeedRequestInterceptor.pendingLatches.put(hostKey, latch);

        super.connectStart(call, address, proxy);
        // A call that reuses a pooled connection never reaches this method, so this field stays -1
        // and RequestTask can recognise reuse.
        timing.connectStartTime = System.currentTimeMillis();
    }

    @Override
    public final void connectEnd(HttpCall call, InetSocketAddress address, Proxy proxy, HttpVersion protocol) {
        String hostKey = call.request().key.host;
        CountDownLatch latch = NewUserFeedRequestInterceptor.pendingLatches.get(hostKey);
        // The latch is released but left in the map.
        if (latch != null && latch.getCount() > 0) {
            latch.countDown();
        }

        super.connectEnd(call, address, proxy, protocol);
    }

    @Override
    public final void connectFailed(HttpCall call, InetSocketAddress address, Proxy proxy, HttpVersion protocol, IOException exception) {
        String hostKey = call.request().key.host;
        CountDownLatch latch = NewUserFeedRequestInterceptor.pendingLatches.get(hostKey);
        // A failed connect releases the latch just as a successful one does, so waiters on this
        // host are not left blocked by a failure.
        if (latch != null && latch.getCount() > 0) {
            latch.countDown();
        }

        super.connectFailed(call, address, proxy, protocol, exception);
        if (call.request() != null) {
            RequestKey key = call.request().key;
        }
    }

    @Override
    public final void connectionAcquired(HttpCall call, NetConnection connection) {
        super.connectionAcquired(call, connection);
        // Set for new and reused connections alike; connectStartTime is what tells them apart.
        timing.acquireTime = System.currentTimeMillis();
        if (call != null && call.request() != null && call.request().key != null && connection != null) {
            connection.route();
        }
    }

    @Override
    public final void callFailed(HttpCall call, IOException exception) {
        super.callFailed(call, exception);
        System.currentTimeMillis();
    }

    @Override
    public final void callEnd(HttpCall call) {
        super.callEnd(call);
        // Only a completed call sets this; callFailed records nothing, so after a failure it stays
        // -1.
        timing.requestEndTime = System.currentTimeMillis();
    }
}
