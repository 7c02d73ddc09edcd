package app.feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ConnectionPool;

/**
 * The HTTP client: its interceptors, connection pool, thread pool, event listener and the three
 * timeouts every call's chain starts with. ClientBuilder makes it; newBuilder starts a changed copy.
 */
public final class NetworkHttpClient {
    public final List<HttpCallInterceptor> interceptors;
    public final List<HttpCallInterceptor> networkInterceptors;
    public final ConnectionPool connectionPool;
    /** threadPool and taskRunner name the same pool. */
    public final ClientExecutor threadPool;
    public final ClientExecutor taskRunner;
    public final CallEventListener eventListener;
    /** Told the steps of each call made through this client; null for none. */
    public final NetEventListener netEventListener;
    public final List<HttpVersion> protocols;
    public final boolean retryOnConnectionFailure;
    public final boolean boeProxyEnabled;
    /** Gives the proxy settings each call's ProxyInterceptor gets; null when the client has none. */
    public final ProxyProvider proxyProvider;
    /** Milliseconds; 0 for no limit on the whole call. */
    public final int callTimeout;
    /** The connect timeout in milliseconds. */
    public final int unorderedNum;
    /** The read timeout in milliseconds. */
    public final int enableCacheCertRes;
    /** The write timeout in milliseconds. */
    public final int defaultSettings;

    public NetworkHttpClient() {
        this(new ClientBuilder());
    }

    public NetworkHttpClient(ClientBuilder builder) {
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.networkInterceptors = Collections.unmodifiableList(new ArrayList<>(builder.networkInterceptors));
        this.connectionPool = builder.connectionPool;
        this.threadPool = builder.threadPool;
        this.taskRunner = builder.threadPool;
        this.eventListener = builder.eventListener;
        this.netEventListener = builder.netEventListener;
        this.protocols = Collections.unmodifiableList(new ArrayList<>(builder.protocols));
        this.retryOnConnectionFailure = builder.retryOnConnectionFailure;
        this.boeProxyEnabled = builder.boeProxyEnabled;
        this.proxyProvider = builder.proxyProvider;
        this.callTimeout = builder.callTimeout;
        this.unorderedNum = builder.connectTimeout;
        this.enableCacheCertRes = builder.readTimeout;
        this.defaultSettings = builder.writeTimeout;
    }

    public ClientBuilder newBuilder() {
        return new ClientBuilder(this);
    }
}
