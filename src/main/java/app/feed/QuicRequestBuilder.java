package app.feed;

import java.util.List;
import java.util.Map;

import feed.CancelFlagCallback;

public final class QuicRequestBuilder {
    public String url;
    public String requestId;
    public String method = "GET";
    /**
     * QuicCall takes its timeout from the x-tt-req-timeout header rather than from this
     * field.
     */
    public int timeoutMs = 15000;
    public List<String> retryHosts;
    public byte[] body;
    public ResolveCallback listener;
    public Map<String, List<String>> headers;
    public List<String> backupIps;
    public String quicVersion;
    /** The host the pending request is for. QuicRequest does not take it over. */
    public String host;
    /** The call's listener, connection and completed flag. QuicRequest does not take it over. */
    public CancelFlagCallback callback;
}
