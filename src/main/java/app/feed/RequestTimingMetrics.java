/*
 * Per-request timing and connection details; timestamps and status code hold -1 until set, and
 * proxy type defaults to direct.
 */
package app.feed;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class RequestTimingMetrics {
    public long dnsStart = -1;
    public long dnsEnd = -1;
    public long connectStart = -1;
    public long connectEnd = -1;
    public long tlsStart = -1;
    public long tlsEnd = -1;
    public long requestEnd = -1;
    public Proxy.Type proxyType = Proxy.Type.DIRECT;
    /**
     * These lists are created empty and never replaced, so callers add to them rather than assign.
     */
    public final List<Integer> ports = new ArrayList<>();
    public int statusCode = -1;
    public final List<ConnectAddress> headers = new ArrayList<>();
    public String path;
    public String host;
    public int errorCode;
    public int sequence = -1;
    public ResponseState responseState;
    public QuicSession responseData;
}
