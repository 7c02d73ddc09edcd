package app.feed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import feed.Utils;
import okhttp3.ConnectionPool;

/**
 * The stream allocation of one call: finds a pooled connection to its address or opens a new one
 * (to the given IPs when there are any, else to what the host resolves to), and gives it back to
 * the pool on release. It is itself the entry a pooled connection lists among its calls.
 */
public final class PooledStreamAllocation extends PendingCall implements StreamAllocation {
    public final ConnectionPoolAddress address;
    public final RequestInterceptor routeInterceptor;
    public final HttpCall call;
    public final CallEventListener eventListener;
    /** IPs to connect to instead of resolving the host; null or empty to resolve it. */
    public final String[] ips;
    public volatile boolean canceled;
    public volatile int cancelCode = QuicDefaults.SENTINEL;
    public PooledConnection connection;
    private ConnectionPool pool;
    private Socket connectingSocket;

    public PooledStreamAllocation(ConnectionPoolAddress address, RequestInterceptor routeInterceptor, HttpCall call,
                             CallEventListener eventListener) {
        this(address, routeInterceptor, call, eventListener, null);
    }

    public PooledStreamAllocation(ConnectionPoolAddress address, RequestInterceptor routeInterceptor, HttpCall call,
                             CallEventListener eventListener, String[] ips) {
        this.address = address;
        this.routeInterceptor = routeInterceptor;
        this.call = call;
        this.eventListener = eventListener;
        this.ips = ips;
    }

    /** The routes to the address through the given IPs (none when no IPs were given). */
    public ConnectRouteSelector routeSelector() {
        return new ConnectRouteSelector(address, ips);
    }

    /** A stream over a connection to the address, taken from client's pool or newly opened. */
    public StreamWrapper newStream(NetworkHttpClient client, int connectTimeoutMillis) throws IOException {
        PooledConnection found;
        synchronized (this) {
            if (canceled) {
                throw new IOException("Canceled");
            }
            pool = client.connectionPool;
            if (connection != null && !connection.noNewStreams) {
                return new StreamWrapper(connection);
            }
            found = pool.get(address, this, null);
            if (found != null) {
                connection = found;
                return new StreamWrapper(found);
            }
        }
        Socket socket = connect(connectTimeoutMillis);
        PooledConnection opened = new PooledConnection(address, socket, false);
        synchronized (this) {
            connectingSocket = null;
            if (canceled) {
                Utils.closeQuietly(socket);
                throw new IOException("Canceled");
            }
            opened.allocations.add(this);
            pool.put(opened);
            connection = opened;
        }
        return new StreamWrapper(opened);
    }

    /** Tries each address in turn; the last failure is thrown when none connects. */
    private Socket connect(int connectTimeoutMillis) throws IOException {
        RequestKey url = address.url;
        InetAddress[] targets;
        if (ips != null && ips.length > 0) {
            targets = new InetAddress[ips.length];
            for (int i = 0; i < ips.length; i++) {
                targets[i] = InetAddress.getByName(ips[i]);
            }
        } else {
            targets = InetAddress.getAllByName(url.host);
        }
        IOException failure = null;
        for (InetAddress target : targets) {
            Socket socket = new Socket();
            synchronized (this) {
                if (canceled) {
                    throw new IOException("Canceled");
                }
                connectingSocket = socket;
            }
            try {
                socket.connect(new InetSocketAddress(target, url.port), connectTimeoutMillis);
                if ("https".equals(url.scheme)) {
                    return secure(socket, url);
                }
                return socket;
            } catch (IOException e) {
                Utils.closeQuietly(socket);
                failure = e;
            }
        }
        throw failure != null ? failure : new IOException("No address for " + url.host);
    }

    private static Socket secure(Socket socket, RequestKey url) throws IOException {
        SSLSocket sslSocket = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault())
                .createSocket(socket, url.host, url.port, true);
        sslSocket.startHandshake();
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(url.host, sslSocket.getSession())) {
            Utils.closeQuietly(sslSocket);
            throw new SSLPeerUnverifiedException("Hostname " + url.host + " not verified");
        }
        return sslSocket;
    }

    @Override
    public synchronized boolean canCarry(HttpClientRequest request) {
        return connection != null && !connection.noNewStreams
                && connection.address.equalsAddress(new ConnectionPoolAddress(request.key))
                && connection.address.url.host.equals(request.key.host);
    }

    @Override
    public void release(HttpClientRequest request) {
        PooledConnection released;
        synchronized (this) {
            released = connection;
            connection = null;
            if (released == null) {
                return;
            }
        }
        synchronized (pool) {
            released.allocations.remove(this);
            if (released.allocations.isEmpty() && pool.connectionBecameIdle(released)) {
                Utils.closeQuietly(released.socket);
            }
        }
    }

    /**
     * Stops the call: a connect in progress is aborted, and the connection held is given back.
     * errorCode gives the reason (-1 for none).
     */
    public void cancel(int errorCode) {
        Socket connecting;
        synchronized (this) {
            cancelCode = errorCode;
            canceled = true;
            connecting = connectingSocket;
        }
        Utils.closeQuietly(connecting);
        release(null);
    }
}
