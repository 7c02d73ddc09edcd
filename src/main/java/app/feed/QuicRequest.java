package app.feed;

import java.util.List;
import java.util.Map;

public class QuicRequest {
    public final String url;

    /**
     * The HTTP method of the request: {@code GET} by default.
     */
    public final String method;

    public final Map<String, List<String>> headers;

    public final int timeoutMs;

    /**
     * Binary body payload.
     */
    public final byte[] body;

    public final List<String> retryHosts;

    public final String requestId;
    public final ResolveCallback listener;
    /** The addresses to connect to, each handed to the native request; may be null. */
    public final List<String> ips;
    /** Sent as x-tt-quic-ver when not empty. */
    public final String quicVersion;

    /**
     * Copies references only: the headers map, body array and host list stay shared with the
     * builder.
     */
    public QuicRequest(QuicRequestBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers;
        this.body = builder.body;
        this.requestId = builder.requestId;
        this.retryHosts = builder.retryHosts;
        this.timeoutMs = builder.timeoutMs;
        this.listener = builder.listener;
        this.ips = builder.backupIps;
        this.quicVersion = builder.quicVersion;
    }
}
