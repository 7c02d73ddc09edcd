package com.ss.android.ugc.aweme.net.interceptor;

import app.feed.Interceptor;
import app.feed.InterceptorChain;
import app.feed.RequestHolder;
import app.feed.ApiCallResponse;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;

import common.RequestBuilder2;

/**
 * A network plugin (NetworkInitTask adds it after the sec_uid one): sends each request to the
 * host the URL dispatcher maps its host to (URLDispatcher.handleHostMapping, as HttpCall does);
 * a request whose URL the mapping leaves as it is goes on unchanged.
 */
public class UrlTransformInterceptorTTNet implements Interceptor {
    public UrlTransformInterceptorTTNet() {
    }

    @Override
    public final ApiCallResponse<?> intercept(InterceptorChain chain) {
        RequestHolder request = chain.request();
        String url = request.url;
        String mapped = URLDispatcher.inst().handleHostMapping(url);
        if (mapped != null && !mapped.equals(url)) {
            request = new RequestBuilder2(request).setUrl(mapped).build();
        }
        return chain.proceed(request);
    }
}
