package app.feed;

import java.io.IOException;

/**
 * The chain an HttpCallInterceptor sees: the request, its connection and stream, the timeouts, and
 * proceed, which runs the rest of the chain.
 */
public interface HttpInterceptorChain {
    int connectTimeoutMillis();

    Call connection();

    HttpClientResponse proceed(HttpClientRequest request) throws IOException;

    StreamWrapper httpStream();

    HttpClientRequest request();

    int readTimeoutMillis();

    int writeTimeoutMillis();
}
