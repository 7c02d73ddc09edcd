package com.ss.android.ugc.aweme.net.timeout;

import app.feed.FeedRequest;
import app.feed.Interceptor;
import app.feed.InterceptorChain;
import app.feed.NetTimeOutConfig;
import app.feed.NetTimeOutExperiment;
import app.feed.RequestHolder;
import app.feed.ApiCallResponse;

import common.RequestBuilder2;

/**
 * Gives the requests whose path the net time-out experiment lists that experiment's socket
 * timeouts, and its protect timeout as the whole-call timeout. The timeouts travel in the
 * request's FeedRequest options, which the call reads when it builds its client; a listed request
 * without options gets new ones. Other requests pass through unchanged.
 */
public final class TTnetTimeoutInterceptor implements Interceptor {

    @Override
    public final ApiCallResponse<?> intercept(InterceptorChain chain) {
        RequestHolder request = chain.request();
        NetTimeOutConfig config = NetTimeOutExperiment.config;
        if (config == null || config.paths == null || !config.paths.contains(request.path())) {
            return chain.proceed(request);
        }
        Object extraInfo = request.extraInfo;
        // Options of another kind are left as they are.
        if (extraInfo != null && !(extraInfo instanceof FeedRequest)) {
            return chain.proceed(request);
        }
        FeedRequest options = (FeedRequest) extraInfo;
        if (options == null) {
            options = new FeedRequest();
            RequestBuilder2 builder = new RequestBuilder2(request);
            builder.extraInfo = options;
            request = builder.build();
        }
        options.connectTimeout = config.socketConnectTimeout;
        options.readTimeout = config.socketReadTimeout;
        options.writeTimeout = config.socketWriteTimeout;
        options.callTimeout = config.protectTimeout;
        return chain.proceed(request);
    }
}
