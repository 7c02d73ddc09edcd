package app.feed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

/**
 * Makes an NetworkHttpClient. A builder started from a client copies its settings; the clients it
 * builds share that client's connection pool and thread pool.
 */
public final class ClientBuilder {
    public final List<HttpCallInterceptor> interceptors = new ArrayList<>();
    public final List<HttpCallInterceptor> networkInterceptors = new ArrayList<>();
    public ConnectionPool connectionPool;
    public ClientExecutor threadPool;
    public CallEventListener eventListener;
    /** Told the steps of each call made through the built client; null for none. */
    public NetEventListener netEventListener;
    public List<HttpVersion> protocols;
    public boolean retryOnConnectionFailure;
    public boolean boeProxyEnabled;
    /** Gives the proxy settings of the built client's calls; null for none. */
    public ProxyProvider proxyProvider;
    /** Milliseconds; 0 for no limit on the whole call. */
    public int callTimeout;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    /** Collects the Alt-Svc headers the built client receives; null for none. */
    public AltSvcHeaders altSvcHeaders;

    /** The defaults: 10 s timeouts, HTTP/2 and HTTP/1.1, retry on connection failure. */
    public ClientBuilder() {
        connectionPool = new ConnectionPool();
        threadPool = new ClientExecutor();
        eventListener = new CallEventListener();
        protocols = Arrays.asList(HttpVersion.HTTP_2, HttpVersion.HTTP_1_1);
        retryOnConnectionFailure = true;
        connectTimeout = 10_000;
        readTimeout = 10_000;
        writeTimeout = 10_000;
    }

    public ClientBuilder(NetworkHttpClient client) {
        interceptors.addAll(client.interceptors);
        networkInterceptors.addAll(client.networkInterceptors);
        connectionPool = client.connectionPool;
        threadPool = client.threadPool;
        eventListener = client.eventListener;
        netEventListener = client.netEventListener;
        protocols = client.protocols;
        retryOnConnectionFailure = client.retryOnConnectionFailure;
        boeProxyEnabled = client.boeProxyEnabled;
        proxyProvider = client.proxyProvider;
        callTimeout = client.callTimeout;
        connectTimeout = client.unorderedNum;
        readTimeout = client.enableCacheCertRes;
        writeTimeout = client.defaultSettings;
    }

    public ClientBuilder addInterceptor(HttpCallInterceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public ClientBuilder addNetworkInterceptor(HttpCallInterceptor interceptor) {
        networkInterceptors.add(interceptor);
        return this;
    }

    public ClientBuilder eventListener(NetEventListener listener) {
        netEventListener = listener;
        return this;
    }

    public ClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        connectTimeout = (int) unit.toMillis(timeout);
        return this;
    }

    public ClientBuilder readTimeout(long timeout, TimeUnit unit) {
        readTimeout = (int) unit.toMillis(timeout);
        return this;
    }

    public ClientBuilder writeTimeout(long timeout, TimeUnit unit) {
        writeTimeout = (int) unit.toMillis(timeout);
        return this;
    }

    public ClientBuilder protocols(List<HttpVersion> protocols) {
        this.protocols = new ArrayList<>(protocols);
        return this;
    }

    public NetworkHttpClient build() {
        return new NetworkHttpClient(this);
    }
}
