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
    }
}
