package com.ss.android.ugc.aweme.profile.interceptor;

import app.feed.Interceptor;
import app.feed.InterceptorChain;
import app.feed.ApiCallResponse;

/**
 * The last network plugin NetworkInitTask adds, for the profile's user info. Nothing in this
 * tree reads user info from the network chain, so it hands every request on unchanged.
 */
public class UserInfoInterceptor implements Interceptor {
    public UserInfoInterceptor() {
    }

    @Override
    public final ApiCallResponse<?> intercept(InterceptorChain chain) {
        return chain.proceed(chain.request());
    }
}
