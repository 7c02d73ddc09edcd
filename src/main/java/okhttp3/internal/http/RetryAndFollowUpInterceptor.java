package okhttp3.internal.http;

import app.feed.CallEventListener;
import app.feed.HttpCall;
import app.feed.NetworkHttpClient;
import app.feed.ConnectRoute;
import app.feed.HttpCallInterceptor;
import app.feed.HttpInterceptorChain;
import app.feed.NoopEventListener;
import app.feed.ConnectionPoolAddress;
import app.feed.HttpClientRequest;
import app.feed.RequestBuilder2;
import app.feed.RequestKey;
import app.feed.HttpClientResponse;
import app.feed.ResponseBuilder;
import app.feed.PooledStreamAllocation;
import app.feed.PendingCall;
import feed.RealInterceptorChain;
import feed.Utils;

import java.io.IOException;
import java.net.ProtocolException;

/**
 * Follows redirects and the retries a server asks for (408, 503 with Retry-After 0), at most 20
 * follow-ups a call.
 */
public final class RetryAndFollowUpInterceptor implements HttpCallInterceptor {
    private static final int MAX_FOLLOW_UPS = 20;

    public final NetworkHttpClient client;
    /** The stream allocation of the current request; a follow-up to another address gets a new one. */
    public volatile PooledStreamAllocation streamAllocation;
    /** Set once the call is canceled. */
    public volatile boolean L;

    public RetryAndFollowUpInterceptor(NetworkHttpClient client, PooledStreamAllocation streamAllocation) {
        this.client = client;
        this.streamAllocation = streamAllocation;
    }

    @Override
    public HttpClientResponse intercept(HttpInterceptorChain chain) throws IOException {
        HttpClientRequest request = chain.request();
        HttpClientResponse priorResponse = null;
        int followUpCount = 0;
        while (true) {
            if (L) {
                streamAllocation.cancel(-1);
                throw new IOException("Canceled");
            }
            // The rest of the chain connects through this call's stream allocation.
            HttpClientResponse response = ((RealInterceptorChain) chain).proceed(request, streamAllocation, null);
            // Earlier responses are kept without their bodies; only the latest holds an open one.
            if (priorResponse != null) {
                ResponseBuilder prior = new ResponseBuilder(priorResponse);
                prior.body = null;
                response = new ResponseBuilder(response).priorResponse(prior.build()).build();
            }
            HttpClientRequest followUp = L(client, response, null, null, null);
            if (followUp == null) {
                return response;
            }
            Utils.closeQuietly(response.body);
            if (++followUpCount > MAX_FOLLOW_UPS) {
                streamAllocation.cancel(-1);
                throw new ProtocolException("Too many follow-up requests: " + followUpCount);
            }
            if (!L(response, followUp.key)) {
                streamAllocation.cancel(-1);
                streamAllocation = new PooledStreamAllocation(L(client, followUp.key), new NoopEventListener(),
                        (HttpCall) null, (CallEventListener) null);
            }
            request = followUp;
            priorResponse = response;
        }
    }

    /** The stream allocation of the current request, as the pool lists it among a connection's calls. */
    public PendingCall pendingCall() {
        return streamAllocation;
    }

    /** The address a request to url connects to. */
    public static ConnectionPoolAddress L(NetworkHttpClient client, RequestKey url) {
        return new ConnectionPoolAddress(url);
    }

    /**
     * The request that follows response (a redirect's target, or the same request for a retry the
     * server asked for), or null when the response is final.
     */
    public static HttpClientRequest L(NetworkHttpClient client, HttpClientResponse response, ConnectRoute route, HttpCall call,
                             CallEventListener eventListener) throws IOException {
        HttpClientRequest request = response.request;
        String method = request.method;
        boolean getOrHead = "GET".equals(method) || "HEAD".equals(method);
        switch (response.code) {
            case 307:
            case 308:
                // These redirects keep the method, so only a bodiless request is followed.
                if (!getOrHead) {
                    return null;
                }
                // Fall through.
            case 300:
            case 301:
            case 302:
            case 303: {
                String location = response.header("Location");
                RequestKey url = location != null ? request.key.resolve(location) : null;
                if (url == null) {
                    return null;
                }
                RequestBuilder2 builder = request.newBuilder();
                // Any other method is redirected as a GET without its body.
                if (!getOrHead) {
                    builder.method("GET", null);
                    builder.removeHeader("Transfer-Encoding");
                    builder.removeHeader("Content-Length");
                    builder.removeHeader("Content-Type");
                }
                // Credentials go only to the host they were meant for.
                if (!L(response, url)) {
                    builder.removeHeader("Authorization");
                }
                return builder.url(url).build();
            }
            case 408:
                // Retried once; a second timeout in a row is final.
                if (response.priorResponse != null && response.priorResponse.code == 408) {
                    return null;
                }
                return request;
            case 503:
                if (response.priorResponse != null && response.priorResponse.code == 503) {
                    return null;
                }
                return "0".equals(response.header("Retry-After")) ? request : null;
            default:
                return null;
        }
    }

    /** Whether a request to url can reuse the connection that served response. */
    public static boolean L(HttpClientResponse response, RequestKey url) {
        RequestKey served = response.request.key;
        return served.host.equals(url.host) && served.port == url.port && served.scheme.equals(url.scheme);
    }
}
