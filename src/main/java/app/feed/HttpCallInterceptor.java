package app.feed;

import java.io.IOException;

/**
 * One step of the HTTP client's chain: it may change the request, hand it on with chain.proceed
 * and change or replace the response.
 */
public interface HttpCallInterceptor {
    HttpClientResponse intercept(HttpInterceptorChain chain) throws IOException;
}
