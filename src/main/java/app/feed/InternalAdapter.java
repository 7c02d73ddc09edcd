package app.feed;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionPool;

/**
 * The HTTP client's internal calls between its packages (pool, calls, builders), made through one
 * adapter so that none of them has to be public API.
 */
public abstract class InternalAdapter {
    public abstract int getFlags(ResponseBuilder builder);

    public abstract Call newConnection(NetworkHttpClient client, HttpClientRequest request);

    public abstract PendingCall getAllocation(Call call);

    public abstract PooledConnection getConnection(ConnectionPool connectionPool, ConnectionPoolAddress address, PendingCall pendingCall, HttpRequest route);

    public abstract RouteDatabase getRouteDatabase(ConnectionPool connectionPool);

    public abstract IOException wrapFailure(Call call, IOException e);

    public abstract Socket findDuplicateSocket(ConnectionPool connectionPool, ConnectionPoolAddress address, PendingCall pendingCall);

    public abstract void applyConnectionSpec(ConnectionSpec connectionSpec, SSLSocket socket, boolean fallback);

    public abstract void addLine(HeadersBuilder builder, String line);

    public abstract void addHeader(HeadersBuilder builder, String name, String value);

    public abstract boolean equalsAddress(ConnectionPoolAddress a, ConnectionPoolAddress b);

    public abstract boolean streamCanCarry(StreamAllocation allocation, HttpClientRequest request);

    public abstract boolean markIdle(ConnectionPool connectionPool, PooledConnection connection);

    public abstract void releaseStream(StreamAllocation allocation, HttpClientRequest request);

    public abstract void addConnection(ConnectionPool connectionPool, PooledConnection connection);
}
