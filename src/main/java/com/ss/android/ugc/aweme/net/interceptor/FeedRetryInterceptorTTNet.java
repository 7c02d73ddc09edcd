package com.ss.android.ugc.aweme.net.interceptor;

import app.feed.NetworkInterceptor;
import app.feed.RequestChain;
import app.feed.RequestResult;

/**
 * Sends a feed request once more when the first try fails with an exception; the second failure
 * goes to the caller.
 */
public final class FeedRetryInterceptorTTNet implements NetworkInterceptor {
    @Override
    public RequestResult intercept(RequestChain chain) {
        try {
            return chain.proceed(chain.getRequest());
        } catch (RuntimeException e) {
            return chain.proceed(chain.getRequest());
        }
    }
}
