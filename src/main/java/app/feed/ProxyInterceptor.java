package app.feed;

import java.io.IOException;

/**
 * The first step HttpCall adds to its client's chain, with the client's proxy settings (null when
 * the client has none) and the call's monitor: the request goes on unchanged, and the monitor
 * learns when it finished, whether the answer came from the cache or the network, and a failure.
 */
public final class ProxyInterceptor implements HttpCallInterceptor {
    public final ExceptionHandler monitor;

    public ProxyInterceptor(ProxyConfig proxyConfig, ExceptionHandler monitor) {
        this.monitor = monitor;
    }

    @Override
    public final HttpClientResponse intercept(HttpInterceptorChain chain) throws IOException {
        try {
            HttpClientResponse response = chain.proceed(chain.request());
            if (this.monitor != null && response != null) {
                this.monitor.hasCacheResponse = response.cacheResponse != null;
                this.monitor.hasNetworkResponse = response.networkResponse != null;
            }
            return response;
        } catch (IOException e) {
            if (this.monitor != null) {
                this.monitor.lastError = new ExceptionHandler.CallError(new ExceptionHandler.Status(-1));
            }
            throw e;
        } finally {
            if (this.monitor != null) {
                this.monitor.requestFinished.set(true);
            }
        }
    }
}
