/*
 * Adapter between internal call code and the connection pool, calls, header builders and TLS
 * sockets. Most overrides forward straight to one method on the object passed in, so their
 * behavior comes from those classes. The methods that take a Call cast it to RealCall, so any
 * other Call type throws ClassCastException. Two methods have logic of their own:
 * applyConnectionSpec narrows a socket's cipher suites and TLS versions to a connection spec, and
 * addLine splits a raw header line into name and value.
 */
package app.feed;

import java.io.IOException;
import java.net.Socket;
import java.util.Comparator;

import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionPool;

public final class ConnectionAdapter extends InternalAdapter {

    @Override
    public final int getFlags(ResponseBuilder builder) {
        return builder.code;
    }

    @Override
    public final Call newConnection(NetworkHttpClient client, HttpClientRequest request) {
        return RealCall.newRealCall(client, request, true);
    }

    @Override
    public final PendingCall getAllocation(Call call) {
        return ((RealCall) call).retryInterceptor.pendingCall();
    }

    @Override
    public final PooledConnection getConnection(ConnectionPool connectionPool, ConnectionPoolAddress address, PendingCall pendingCall, HttpRequest request) {
        return connectionPool.get(address, pendingCall, request);
    }

    @Override
    public final RouteDatabase getRouteDatabase(ConnectionPool connectionPool) {
        return connectionPool.routeDatabase;
    }

    @Override
    public final IOException wrapFailure(Call call, IOException iOException) {
        return ((RealCall) call).maybeTimeoutException(iOException);
    }

    @Override
    public final Socket findDuplicateSocket(ConnectionPool connectionPool, ConnectionPoolAddress address, PendingCall pendingCall) {
        return connectionPool.deduplicate(address, pendingCall);
    }

    @Override
    public final void applyConnectionSpec(ConnectionSpec connectionSpec, SSLSocket sSLSocket, boolean z) {
        // Narrows the socket to the ciphers and versions that both the socket and the spec allow,
        // ordered by the given comparators. A null list in the spec means no limit, so the
        // socket's current enabled set is kept. With z true and TLS_FALLBACK_SCSV among the
        // socket's supported suites, that suite is added at the end.
        String[] strArr;
        String[] strArr2;
        if (connectionSpec.cipherSuites != null) {
            strArr = TlsUtil.intersect(ResponseState.cipherOrder, sSLSocket.getEnabledCipherSuites(), connectionSpec.cipherSuites);
        } else {
            strArr = sSLSocket.getEnabledCipherSuites();
        }
        if (connectionSpec.tlsVersions != null) {
            strArr2 = TlsUtil.intersect(TlsUtil.protocolOrder, sSLSocket.getEnabledProtocols(), connectionSpec.tlsVersions);
        } else {
            strArr2 = sSLSocket.getEnabledProtocols();
        }
        // The fallback suite is found with the comparator instead of equals, so any supported name
        // that ResponseState.cipherOrder treats as equal matches; i ends at -1 when none does.
        String[] supportedCipherSuites = sSLSocket.getSupportedCipherSuites();
        Comparator<String> comparator = ResponseState.cipherOrder;
        int length = supportedCipherSuites.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            } else if (comparator.compare(supportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                break;
            } else {
                i++;
            }
        }
        // Example: three chosen suites with z true give a four-element array whose last slot holds
        // the socket's own spelling of the fallback suite.
        if (z && i != -1) {
            String str = supportedCipherSuites[i];
            String[] strArr3 = new String[(strArr.length + 1)];
            System.arraycopy(strArr, 0, strArr3, 0, strArr.length);
            strArr3[strArr3.length - 1] = str;
            strArr = strArr3;
        }
        // The chosen lists are rebuilt into a new ConnectionSpec and read back from it, and only
        // the non-null lists are applied to the socket.
        ConnectionSpecBuilder builder = new ConnectionSpecBuilder(connectionSpec);
        builder.cipherSuites(strArr);
        builder.tlsVersions(strArr2);
        ConnectionSpec connectionSpec2 = new ConnectionSpec(builder);
        if (connectionSpec2.tlsVersions != null) {
            sSLSocket.setEnabledProtocols(connectionSpec2.tlsVersions);
        }
        if (connectionSpec2.cipherSuites != null) {
            sSLSocket.setEnabledCipherSuites(connectionSpec2.cipherSuites);
        }
    }

    @Override
    public final void addLine(HeadersBuilder builder, String str) {
        // The search starts at index 1 so that a leading colon stays part of the name. Example:
        // ':status:200' splits at position 7 into ':status' and '200', and 'Host: a' gives 'Host'
        // and ' a', because no whitespace is removed here.
        int indexOf = str.indexOf(":", 1);
        if (indexOf != -1) {
            builder.add(str.substring(0, indexOf), str.substring(indexOf + 1));
        } else if (str.startsWith(":")) {
            builder.add("", str.substring(1));
        } else {
            builder.add("", str);
        }
    }

    @Override
    public final void addHeader(HeadersBuilder builder, String str, String str2) {
        builder.add(str, str2);
    }

    @Override
    public final boolean equalsAddress(ConnectionPoolAddress o1, ConnectionPoolAddress o2) {
        return o1.equalsAddress(o2);
    }

    @Override
    public final boolean streamCanCarry(StreamAllocation allocation, HttpClientRequest request) {
        return allocation.canCarry(request);
    }

    @Override
    public final boolean markIdle(ConnectionPool connectionPool, PooledConnection pooledConnection) {
        return connectionPool.connectionBecameIdle(pooledConnection);
    }

    @Override
    public final void releaseStream(StreamAllocation allocation, HttpClientRequest request) {
        allocation.release(request);
    }

    @Override
    public final void addConnection(ConnectionPool connectionPool, PooledConnection pooledConnection) {
        connectionPool.put(pooledConnection);
    }
}
