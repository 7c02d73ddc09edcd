/*
 * Plain mutable holder of per-host timings, addresses, ports, session and route; its numeric
 * fields start at -1.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class HostStats {
    public long firstFailureTime = -1;
    public long lastFailureTime = -1;
    public long lastSuccessTime = -1;
    public long successTime = -1;

    public List<ConnectAddress> addresses = new ArrayList<>();
    public final List<Integer> ports = new ArrayList<>();
    public QuicSession connection;
    public ResponseState route;
    public int failCount = -1;
    public long rttMs = -1;
    public long expiresAt = -1;
}
