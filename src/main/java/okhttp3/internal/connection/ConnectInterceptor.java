package okhttp3.internal.connection;

import app.feed.NetworkHttpClient;
import app.feed.HttpCallInterceptor;
import app.feed.HttpInterceptorChain;
import app.feed.HttpClientRequest;
import app.feed.HttpClientResponse;
import app.feed.PooledStreamAllocation;
import app.feed.StreamWrapper;
import feed.RealInterceptorChain;

import java.io.IOException;

/** Opens a connection to the target server (or takes a pooled one) and proceeds to the next step. */
public final class ConnectInterceptor implements HttpCallInterceptor {
    public final NetworkHttpClient client;

    public ConnectInterceptor(NetworkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpClientResponse intercept(HttpInterceptorChain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        HttpClientRequest request = realChain.request();
        PooledStreamAllocation streamAllocation = realChain.streamAllocation;
        StreamWrapper stream = streamAllocation.newStream(client, realChain.connectTimeoutMillis());
        return realChain.proceed(request, streamAllocation, stream);
    }
}
