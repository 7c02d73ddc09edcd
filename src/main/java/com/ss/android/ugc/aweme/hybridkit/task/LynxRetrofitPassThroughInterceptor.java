/*
 * Interceptor that passes each request on unchanged and returns the next link's response, or null
 * when given no chain; a single shared INSTANCE serves all callers.
 */
package com.ss.android.ugc.aweme.hybridkit.task;

import app.feed.Interceptor;
import app.feed.InterceptorChain;
import app.feed.ApiCallResponse;

public final class LynxRetrofitPassThroughInterceptor implements Interceptor {
    public static final LynxRetrofitPassThroughInterceptor INSTANCE = new LynxRetrofitPassThroughInterceptor();

    @Override
    public final ApiCallResponse<?> intercept(InterceptorChain interceptorChain) {
        if (interceptorChain != null) {
            return interceptorChain.proceed(interceptorChain.request());
        }
        return null;
    }
}
