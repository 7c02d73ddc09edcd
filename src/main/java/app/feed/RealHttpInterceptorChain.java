/*
 * Runs a list of HTTP interceptors in order, each through its own chain object. proceed on the
 * chain at index builds the chain for index + 1 and hands it to the interceptor at index, which
 * continues by calling proceed on that new chain, so the list unwinds like a call stack. The
 * optional tracer brackets each interceptor's request and response phases. After each interceptor
 * returns, the chain checks how many times proceed was called and what response came back.
 */
package app.feed;

import java.io.IOException;
import java.util.List;

public final class RealHttpInterceptorChain implements HttpInterceptorChain {
    public final Call connection;
    public final CallEventListener eventListener;
    /**
     * Position of the interceptor that proceed on this chain runs; each next chain gets index + 1.
     */
    public final int index;
    public final List<HttpCallInterceptor> interceptors;
    public final HttpClientRequest request;
    public final PendingRequest streamAllocation;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final RequestTimingTracker tracer;
    /**
     * Counts proceed calls made on this chain; the parent chain reads it after its interceptor
     * returns.
     */
    public int calls;


    public RealHttpInterceptorChain(List<HttpCallInterceptor> list,
                             int index,
                             HttpClientRequest request,
                             Call httpStream,
                             PendingRequest streamAllocation,
                             CallEventListener eventListener,
                             int connectTimeout,
                             int readTimeout,
                             int writeTimeout,
                             RequestTimingTracker tracer) {
        this.interceptors = list;
        this.index = index;
        this.request = request;
        this.connection = httpStream;
        this.streamAllocation = streamAllocation;
        this.eventListener = eventListener;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.tracer = tracer;
    }

    @Override
    public final int connectTimeoutMillis() {
        return this.connectTimeout;
    }

    @Override
    public final Call connection() {
        return this.connection;
    }

    @Override
    public final HttpClientResponse proceed(HttpClientRequest request) throws IOException {
        return proceed(request, this.streamAllocation);
    }

    @Override
    public final StreamWrapper httpStream() {
        return null;
    }

    @Override
    public final HttpClientRequest request() {
        return this.request;
    }

    @Override
    public final int readTimeoutMillis() {
        return this.readTimeout;
    }

    @Override
    public final int writeTimeoutMillis() {
        return this.writeTimeout;
    }

    public final HttpClientResponse proceed(HttpClientRequest request, PendingRequest canonicalRecycledPool) throws IOException {
        // Going past the last interceptor is an error, so the final interceptor must produce a
        // response without calling proceed.
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }
        calls++;
        RealHttpInterceptorChain realInterceptorChain = new RealHttpInterceptorChain(
                interceptors,
                index + 1,
                request,
                connection,
                canonicalRecycledPool,
                eventListener,
                connectTimeout,
                readTimeout,
                writeTimeout,
                tracer);
        HttpCallInterceptor interceptor = interceptors.get(index);
        // Timing hand-off: at index 2 the REQUEST phase of interceptor 1 ends and that of
        // interceptor 2 starts; when interceptor 2 returns, its RESPONSE phase ends and
        // interceptor 1's starts. Index 0 has no earlier interceptor to close or reopen, and all
        // phases are tagged QUIC.
        if (this.tracer != null) {
            if (index > 0) {
                this.tracer.recordEnd(interceptors.get(index - 1), RequestKind.REQUEST, ConnectionType.QUIC);
            }
            this.tracer.recordStart(interceptor, RequestKind.REQUEST, ConnectionType.QUIC);
        }

        HttpClientResponse response = interceptor.intercept(realInterceptorChain);

        if (this.tracer != null) {
            this.tracer.recordEnd(interceptor, RequestKind.RESPONSE, ConnectionType.QUIC);
            if (index > 0) {
                this.tracer.recordStart(interceptors.get(index - 1), RequestKind.RESPONSE, ConnectionType.QUIC);
            }
        }

        // With a stream allocation present and a next interceptor in the list, the interceptor
        // must have called proceed on its chain exactly once; zero calls or repeated calls throw
        // IllegalStateException.
        if (canonicalRecycledPool != null && index + 1 < interceptors.size() && realInterceptorChain.calls != 1) {
            new StringBuilder("network interceptor ").append(interceptor).append(" must call proceed() exactly once");
            throw new IllegalStateException("");
        }
        // A null response throws NullPointerException and a response with a null body throws
        // IllegalStateException, so a caller only ever gets a response that has a body.
        if (response == null) {
            new StringBuilder("interceptor ").append(interceptor).append(" returned null");
            throw new NullPointerException("");
        }
        if (response.body == null) {
            new StringBuilder("interceptor ").append(interceptor).append(" returned a response with no body");
            throw new IllegalStateException("");
        }
        return response;
    }
}
