package app.feed;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.internal.http.RetryAndFollowUpInterceptor;

/** One request made ready to run on a client, with the retry interceptor that owns its stream allocation. */
public final class RealCall implements Call {
    public final NetworkHttpClient client;
    public final HttpClientRequest originalRequest;
    public final boolean forWebSocket;
    public final RetryAndFollowUpInterceptor retryInterceptor;
    /** The stream allocation the call started with, for the event listener. */
    public final PooledStreamAllocation transmitter;
    /** Set to QuicDefaults.RETRY_LIMIT by the call's timer once the call has timed out. */
    public volatile int retryCount;

    private RealCall(NetworkHttpClient client, HttpClientRequest originalRequest, boolean forWebSocket) {
        this.client = client;
        this.originalRequest = originalRequest;
        this.forWebSocket = forWebSocket;
        this.transmitter = new PooledStreamAllocation(RetryAndFollowUpInterceptor.L(client, originalRequest.key),
                new NoopEventListener(), null, client.eventListener);
        this.retryInterceptor = new RetryAndFollowUpInterceptor(client, transmitter);
    }

    public static RealCall newRealCall(NetworkHttpClient client, HttpClientRequest request, boolean forWebSocket) {
        return new RealCall(client, request, forWebSocket);
    }

    @Override
    public HttpClientRequest request() {
        return originalRequest;
    }

    @Override
    public void cancel() {
        retryInterceptor.L = true;
        retryInterceptor.streamAllocation.cancel(-1);
    }

    @Override
    public boolean isCanceled() {
        return retryInterceptor.L;
    }

    /** The connection the call's stream allocation holds now; null before one is found and after release. */
    @Override
    public PooledConnection connection() {
        return transmitter.connection;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /** cause as a timeout when the call's timer has run out, otherwise cause itself. */
    public IOException maybeTimeoutException(IOException cause) {
        if (retryCount != QuicDefaults.RETRY_LIMIT) {
            return cause;
        }
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    /**
     * Plain stand-in for the outside network library's call execution: the interceptor chain that
     * would send the request (bridge, cache, connect, call-server steps) is not part of the project,
     * so running the call always fails with an IOException and no response.
     */
    public HttpClientResponse execute() throws IOException {
        throw new IOException("call execution is not available");
    }

    /**
     * Runs the call on the IO pool and tells the callback: the response, or the failure (always
     * a failure here, as execute). An IOException thrown by onResponse goes to onFailure.
     */
    public void enqueue(Callback callback) {
        ThreadPools.IO.execute(() -> {
            HttpClientResponse response;
            try {
                response = execute();
            } catch (IOException e) {
                callback.onFailure(this, e);
                return;
            }
            try {
                callback.onResponse(this, response);
            } catch (IOException e) {
                callback.onFailure(this, e);
            }
        });
    }

    /** Plain stand-in, as execute: the preconnect with a payload always fails with an IOException. */
    public void preconnect(String payload) throws IOException {
        throw new IOException("preconnect is not available");
    }
}
