package feed;

import app.feed.Call;
import app.feed.CallEventListener;
import app.feed.HttpCallInterceptor;
import app.feed.HttpInterceptorChain;
import app.feed.HttpClientRequest;
import app.feed.HttpClientResponse;
import app.feed.PooledStreamAllocation;
import app.feed.StreamWrapper;

import java.io.IOException;
import java.util.List;

/**
 * The chain of one call's interceptors: each proceed runs the interceptor at index with a chain one
 * step further on. The stream allocation and stream are handed on once an interceptor supplies
 * them.
 */
public final class RealInterceptorChain implements HttpInterceptorChain {
    public final List<HttpCallInterceptor> interceptors;
    public final int index;
    public final HttpClientRequest request;
    public final Call call;
    public final CallEventListener eventListener;
    public final PooledStreamAllocation streamAllocation;
    public final StreamWrapper stream;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;

    public RealInterceptorChain(List<HttpCallInterceptor> interceptors, HttpClientRequest request, Call call,
                                CallEventListener eventListener, int connectTimeout, int readTimeout,
                                int writeTimeout) {
        this(interceptors, 0, request, call, eventListener, null, null, connectTimeout, readTimeout,
                writeTimeout);
    }

    private RealInterceptorChain(List<HttpCallInterceptor> interceptors, int index, HttpClientRequest request, Call call,
                                 CallEventListener eventListener, PooledStreamAllocation streamAllocation,
                                 StreamWrapper stream, int connectTimeout, int readTimeout,
                                 int writeTimeout) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.call = call;
        this.eventListener = eventListener;
        this.streamAllocation = streamAllocation;
        this.stream = stream;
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

    @Override
    public StreamWrapper httpStream() {
        return stream;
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
        return proceed(request, streamAllocation, stream);
    }

    /** Runs the next interceptor; past the last one it throws AssertionError. */
    public HttpClientResponse proceed(HttpClientRequest request, PooledStreamAllocation streamAllocation, StreamWrapper stream)
            throws IOException {
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }
        RealInterceptorChain next = new RealInterceptorChain(interceptors, index + 1, request, call,
                eventListener, streamAllocation, stream, connectTimeout, readTimeout, writeTimeout);
        HttpCallInterceptor interceptor = interceptors.get(index);
        HttpClientResponse response = interceptor.intercept(next);
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptor + " returned null");
        }
        return response;
    }
}
