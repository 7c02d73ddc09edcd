package app.feed;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One open connection the client's pool keeps: the address it was made for, its socket, and the
 * calls carried on it now.
 */
public final class PooledConnection {
    public final ConnectionPoolAddress address;
    public final Socket socket;
    /** An HTTP/2 connection carries several calls at once; others carry one. */
    public final boolean multiplexed;
    public final List<PendingCall> allocations = new ArrayList<>();
    /** Once set, the connection takes no further calls and leaves the pool when idle. */
    public boolean noNewStreams;
    /** When the last call left it, by System.nanoTime; Long.MAX_VALUE while in use. */
    public long idleAtNanos = Long.MAX_VALUE;
    /** Connections are numbered from 1 in the order they are opened. */
    public static final AtomicInteger lastId = new AtomicInteger();
    /** This connection's number, which request metrics report as its connection id. */
    public final int id = lastId.incrementAndGet();

    public PooledConnection(ConnectionPoolAddress address, Socket socket, boolean multiplexed) {
        this.address = address;
        this.socket = socket;
        this.multiplexed = multiplexed;
    }

    /**
     * Whether a call to address can go on this connection: one of the same host, or, for a
     * multiplexed connection, one whose route leads to the host this connection is open to.
     */
    public boolean isEligible(ConnectionPoolAddress address, HttpRequest route) {
        if (noNewStreams || allocations.size() >= (multiplexed ? Integer.MAX_VALUE : 1)
                || !this.address.equalsAddress(address)) {
            return false;
        }
        String host = this.address.url.host;
        if (host.equals(address.url.host)) {
            return true;
        }
        if (!multiplexed || route == null) {
            return false;
        }
        RequestKey target = RequestKey.parse(route.url);
        return target != null && host.equals(target.host);
    }
}
