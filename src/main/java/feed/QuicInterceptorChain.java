package feed;

import app.feed.Call;
import app.feed.CallEventListener;
import app.feed.HttpCall;
import app.feed.HttpCallInterceptor;
import app.feed.HttpInterceptorChain;
import app.feed.PendingRequest;
import app.feed.HttpClientRequest;
import app.feed.HttpClientResponse;
import app.feed.StreamWrapper;
import app.feed.RequestTimingTracker;

import java.io.IOException;
import java.util.List;

/**
 * The interceptor chain of a call sent over QUIC: like RealInterceptorChain, each proceed runs the
 * interceptor at index with a chain one step further on. The retry interceptor hands on the
 * pending request (proceedWith), which the call-server interceptor then sends; connection is the
 * call being served and tracer, when set, records the request and response times.
 */
public final class QuicInterceptorChain implements HttpInterceptorChain {
    public final List<HttpCallInterceptor> interceptors;
    public final int index;
    public final HttpClientRequest request;
    public final Call call;
    public final HttpCall connection;
    public final CallEventListener eventListener;
    public final PendingRequest streamAllocation;
    public final RequestTimingTracker tracer;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;

    public QuicInterceptorChain(List<HttpCallInterceptor> interceptors, HttpClientRequest request, Call call, HttpCall connection,
                                CallEventListener eventListener, RequestTimingTracker tracer,
                                int connectTimeout, int readTimeout, int writeTimeout) {
        this(interceptors, 0, request, call, connection, eventListener, null, tracer, connectTimeout, readTimeout,
                writeTimeout);
    }

    private QuicInterceptorChain(List<HttpCallInterceptor> interceptors, int index, HttpClientRequest request, Call call,
                                 HttpCall connection, CallEventListener eventListener,
                                 PendingRequest streamAllocation, RequestTimingTracker tracer,
                                 int connectTimeout, int readTimeout, int writeTimeout) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.call = call;
        this.connection = connection;
        this.eventListener = eventListener;
        this.streamAllocation = streamAllocation;
        this.tracer = tracer;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    @Override
    public int connectTimeoutMillis() {
        return connectTimeout;
    }

    @Override
    public Call connection() {
        return call;
    }

    /** A QUIC call has no HTTP stream of its own: the call-server interceptor talks to the engine. */
    @Override
    public StreamWrapper httpStream() {
        return null;
    }

    @Override
    public HttpClientRequest request() {
        return request;
    }

    @Override
    public int readTimeoutMillis() {
        return readTimeout;
    }

    @Override
    public int writeTimeoutMillis() {
        return writeTimeout;
    }

    @Override
    public HttpClientResponse proceed(HttpClientRequest request) throws IOException {
        return proceedWith(request, streamAllocation);
    }

    /** Runs the next interceptor with the given pending request; past the last one it throws AssertionError. */
    public HttpClientResponse proceedWith(HttpClientRequest request, PendingRequest streamAllocation) throws IOException {
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }
        QuicInterceptorChain next = new QuicInterceptorChain(interceptors, index + 1, request, call, connection,
                eventListener, streamAllocation, tracer, connectTimeout, readTimeout, writeTimeout);
        HttpCallInterceptor interceptor = interceptors.get(index);
        HttpClientResponse response = interceptor.intercept(next);
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptor + " returned null");
        }
        return response;
    }
}
