package okhttp3;

import app.feed.HttpRequest;
import app.feed.PendingCall;
import app.feed.PooledConnection;
import app.feed.ConnectionPoolAddress;
import app.feed.RouteDatabase;
import feed.Utils;

import java.net.Socket;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Keeps open connections for reuse by later calls to the same address. Up to 5 idle connections
 * stay for up to 5 minutes each; the rest are closed whenever a connection is added.
 */
public final class ConnectionPool {
    private static final int MAX_IDLE_CONNECTIONS = 5;
    private static final long KEEP_ALIVE_NANOS = TimeUnit.MINUTES.toNanos(5);

    private final Deque<PooledConnection> connections = new ArrayDeque<>();
    public final RouteDatabase routeDatabase = new RouteDatabase();

    /**
     * A pooled connection that can carry a call to address, with pendingCall added to its calls;
     * null when none can.
     */
    public synchronized PooledConnection get(ConnectionPoolAddress address, PendingCall pendingCall, HttpRequest route) {
        for (PooledConnection connection : connections) {
            if (connection.isEligible(address, route)) {
                connection.allocations.add(pendingCall);
                connection.idleAtNanos = Long.MAX_VALUE;
                return connection;
            }
        }
        return null;
    }

    /**
     * Moves pendingCall onto another multiplexed connection to the same address, when there is
     * one, and returns the socket of the connection it left if that one is now unused (the caller
     * closes it); null otherwise.
     */
    public synchronized Socket deduplicate(ConnectionPoolAddress address, PendingCall pendingCall) {
        PooledConnection current = null;
        for (PooledConnection connection : connections) {
            if (connection.allocations.contains(pendingCall)) {
                current = connection;
            }
        }
        for (PooledConnection connection : connections) {
            if (connection != current && connection.multiplexed && connection.isEligible(address, null)) {
                connection.allocations.add(pendingCall);
                if (current == null) {
                    return null;
                }
                current.allocations.remove(pendingCall);
                if (!current.allocations.isEmpty()) {
                    return null;
                }
                current.noNewStreams = true;
                connections.remove(current);
                return current.socket;
            }
        }
        return null;
    }

    /** How many pooled connections carry no call now. */
    public synchronized int idleConnectionCount() {
        int idle = 0;
        for (PooledConnection connection : connections) {
            if (connection.allocations.isEmpty()) {
                idle++;
            }
        }
        return idle;
    }

    public synchronized int connectionCount() {
        return connections.size();
    }

    public synchronized void put(PooledConnection connection) {
        long now = System.nanoTime();
        int idle = 0;
        for (Iterator<PooledConnection> it = connections.descendingIterator(); it.hasNext(); ) {
            PooledConnection c = it.next();
            if (!c.allocations.isEmpty()) {
                continue;
            }
            if (now - c.idleAtNanos >= KEEP_ALIVE_NANOS || ++idle > MAX_IDLE_CONNECTIONS) {
                it.remove();
                Utils.closeQuietly(c.socket);
            }
        }
        connections.add(connection);
    }

    /**
     * Called when the last call leaves connection. True when the pool dropped it and the caller
     * must close it; false when it stays for reuse.
     */
    public synchronized boolean connectionBecameIdle(PooledConnection connection) {
        connection.idleAtNanos = System.nanoTime();
        if (connection.noNewStreams) {
            connections.remove(connection);
            return true;
        }
        return false;
    }
}
