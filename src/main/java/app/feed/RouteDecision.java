/*
 * Result of AltSvcManager.decideRoute, built by one of three constructors: an init failure with an
 * error code and message, a snapshot of a broken host, or a proxy host with a connect mode. Fields
 * a constructor does not set keep their -1 or null defaults, and mode is null in the first two
 * constructors.
 */
package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RouteDecision {
    /**
     * Quic route decision info:
     * Key:    this decision's HostKey
     * Reason: this decision behavior
     */
    public final HostKey key;
    public final BypassReason reason;
    public ConnectMode mode;
    public long elapsedMs = -1;
    public long timeoutMs = -1;
    public int statusCode = -1;
    public final List<Integer> ports = new CopyOnWriteArrayList<>();
    public final List<AltSvcProbeResult> probes = new CopyOnWriteArrayList<>();
    public int errorCode = -1;
    public String errorMessage = null;
    public final String proxyHost;

    public RouteDecision(HostKey key, BypassReason reason, int errorCode, String errorMessage) {
        this.key = key;
        this.proxyHost = null;
        this.reason = reason;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public RouteDecision(HostKey key, BypassReason reason, long elapsedMs, long timeoutMs, int statusCode, List<Integer> ports, List<AltSvcProbeResult> probes) {
        this.key = key;
        this.proxyHost = null;
        this.reason = reason;
        this.elapsedMs = elapsedMs;
        this.timeoutMs = timeoutMs;
        this.statusCode = statusCode;
        // The caller's lists are copied in, so the decision keeps this snapshot even after the
        // HostHealth changes; a null list leaves the field empty.
        if (ports != null) {
            this.ports.addAll(ports);
        }
        if (probes != null) {
            this.probes.addAll(probes);
        }
    }

    /**
     * proxyHost may be null or empty when the reason is NO_ALT_SVC_INFO.
     */
    public RouteDecision(HostKey key, String proxyHost, BypassReason reason, ConnectMode mode) {
        this.key = key;
        this.proxyHost = proxyHost;
        this.reason = reason;
        this.mode = mode;
    }
}
