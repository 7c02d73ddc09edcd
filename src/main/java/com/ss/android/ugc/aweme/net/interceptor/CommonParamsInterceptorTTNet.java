package com.ss.android.ugc.aweme.net.interceptor;

import app.feed.NetworkInterceptor;
import app.feed.RequestChain;
import app.feed.RequestResult;

/**
 * Adds the app's common query parameters (device, app and version ids) to each request. That work belongs to the outside network engine (TTNet), which this build does not have, so
 * the request passes on unchanged.
 */
public final class CommonParamsInterceptorTTNet implements NetworkInterceptor {
    @Override
    public RequestResult intercept(RequestChain chain) {
        return chain.proceed(chain.getRequest());
    }
}
