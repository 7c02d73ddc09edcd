/*
 * Strips the store-routing, cookie and token headers from initial feed requests that carry the
 * header for-warm-up: 1. It adds x-tt-local-region when the local region is non-empty, plus
 * x-tt-bypass-store-region: 1. The URL is left untouched, and any other request, including an
 * initial feed request without that exact header, proceeds unchanged.
 */
package com.bytedance.ies.ugc.aweme.network.newuser;

import app.feed.HttpHeader;
import app.feed.ConfigUtils;
import app.feed.RequestHolder;
import common.RequestBuilder2;
import app.feed.ApiCallResponse;
import app.feed.Interceptor;
import app.feed.InterceptorChain;
import app.feed.ListFactory;
import app.feed.RegionProvider;

import java.util.ArrayList;
import java.util.List;

public final class InitialWarmUpInterceptorForRetrofit implements Interceptor {

    public static final List<String> ignoredHeaders = ListFactory.listOf(
            "x-tt-store-idc",
            "x-tt-store-region",
            "x-tt-store-region-src",
            "cookie",
            "x-tt-token"
    );

    @Override
    public final ApiCallResponse<?> intercept(InterceptorChain chain) {
        if (ConfigUtils.isFeedInitialUrl(chain.request().getPath())) {
            RequestHolder request = chain.request();
            List<HttpHeader> forWarmUp = request.getHeaders("for-warm-up");
            // Only a header equal to the pair (for-warm-up, 1) triggers the rewrite, so a
            // for-warm-up header with any other value leaves the request as it is.
            if (forWarmUp != null && forWarmUp.contains(new HttpHeader("for-warm-up", "1"))) {
                // This list gathers the headers that survive: every header whose lower-cased name
                // is not in ignoredHeaders, in their original order.
                ArrayList<HttpHeader> newHeadersNeedRemove = new ArrayList<>();
                for (HttpHeader header2 : request.headers) {
                    String lowerCaseName = header2.name.toLowerCase();
                    if (!ignoredHeaders.contains(lowerCaseName)) {
                        newHeadersNeedRemove.add(header2);
                    }
                }
                ArrayList<HttpHeader> newHeaders = newHeadersNeedRemove;
                String region = RegionProvider.getLocalRegion();
                if (region.length() > 0) {
                    newHeaders.add(new HttpHeader("x-tt-local-region", region));
                }
                newHeaders.add(new HttpHeader("x-tt-bypass-store-region", "1"));
                // The new list replaces the request's headers wholesale, so the added region
                // headers come after the kept ones.
                RequestBuilder2 newRequestBuilder = new RequestBuilder2(request);
                newRequestBuilder.headers = newHeaders;
                request = newRequestBuilder.build();
            }
            return chain.proceed(request);
        }
        return chain.proceed(chain.request());
    }
}
