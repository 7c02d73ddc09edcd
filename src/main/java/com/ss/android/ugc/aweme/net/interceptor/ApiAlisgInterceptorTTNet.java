package com.ss.android.ugc.aweme.net.interceptor;

import app.feed.NetworkInterceptor;
import app.feed.RequestChain;
import app.feed.RequestResult;

/**
 * Moves API requests to the mirror host the engine picks for the region. That work belongs to the outside network engine (TTNet), which this build does not have, so
 * the request passes on unchanged.
 */
public final class ApiAlisgInterceptorTTNet implements NetworkInterceptor {
    /** Network provider names whose requests go to the first mirror host (ApiHostRewriter). */
    public static volatile java.util.Set<String> targetNames = java.util.Collections.emptySet();

    @Override
    public RequestResult intercept(RequestChain chain) {
        return chain.proceed(chain.getRequest());
    }
}
