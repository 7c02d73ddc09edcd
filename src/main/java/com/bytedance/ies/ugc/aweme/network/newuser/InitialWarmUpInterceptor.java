/*
 * Rewrites the initial feed request before it is sent. It strips the device_id and iid query
 * parameters and adds union_language and union_region from fallback query parameters. It also
 * drops the store-routing, cookie and token headers and marks the request to bypass the stored
 * region. Requests whose path is not the initial feed path pass through unchanged.
 */
package com.bytedance.ies.ugc.aweme.network.newuser;

import app.feed.ConfigUtils;
import app.feed.HeadersBuilder;
import app.feed.HttpClientResponse;
import app.feed.HttpCallInterceptor;
import app.feed.HttpInterceptorChain;
import app.feed.ListFactory;
import app.feed.RegionProvider;
import app.feed.RequestBuilder2;
import app.feed.HttpClientRequest;
import app.feed.RequestKey;
import app.feed.UrlBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class InitialWarmUpInterceptor implements HttpCallInterceptor {

    /**
     * Lower-case header names removed from the initial feed request. Names are lower-cased before
     * the lookup, so a header sent as Cookie also matches.
     */
    public static final List<String> ignoredHeaders = ListFactory.listOf(
            "x-tt-store-idc",
            "x-tt-store-region",
            "x-tt-store-region-src",
            "cookie",
            "x-tt-token"
    );

    @Override
    public final HttpClientResponse intercept(HttpInterceptorChain chain) throws IOException {
        if (ConfigUtils.isFeedInitialUrl(chain.request().url.encodedPath())) {
            HttpClientRequest originRequest = chain.request();
            RequestKey originUrl = originRequest.url;
            UrlBuilder newUrlBuilder = originRequest.url.newBuilder();
            newUrlBuilder.remove("device_id");
            newUrlBuilder.remove("iid");
            // union_language takes app_language when it is non-empty, otherwise language, and is
            // not set at all when both are missing or empty. For example, an empty app_language
            // with language=en gives union_language=en.
            String appLanguage = originUrl.getQueryParam("app_language");
            if (appLanguage != null && appLanguage.length() != 0) {
                newUrlBuilder.set("union_language", appLanguage);
            } else {
                String language = originUrl.getQueryParam("language");
                if (language != null && language.length() != 0) {
                    newUrlBuilder.set("union_language", language);
                }
            }
            // The region uses the same fallback: carrier_region first, then sys_region.
            String carrierRegion = originUrl.getQueryParam("carrier_region");
            if (carrierRegion != null && carrierRegion.length() != 0) {
                newUrlBuilder.set("union_region", carrierRegion);
            } else {
                String sysRegion = originUrl.getQueryParam("sys_region");
                if (sysRegion != null && sysRegion.length() != 0) {
                    newUrlBuilder.set("union_region", sysRegion);
                }
            }

            RequestBuilder2 newRequest = originRequest.newBuilder();
            newRequest.url(newUrlBuilder.build());
            HttpClientRequest finalRequest = newRequest.build();
            HeadersBuilder newHeaderBuilder = finalRequest.headers.newBuilder();
            // Matching names are collected first and then removed from a separate builder, so each
            // removal uses the name as the request spelled it.
            ArrayList<String> newHeadersNeedRemove = new ArrayList<>();
            for (String name : finalRequest.headers.names()) {
                String lowerCaseName = name.toLowerCase(Locale.ROOT);
                if (ignoredHeaders.contains(lowerCaseName)) {
                    newHeadersNeedRemove.add(name);
                }
            }
            ArrayList<String> newHeaderNameList = newHeadersNeedRemove;
            for (String element : newHeaderNameList) {
                newHeaderBuilder.remove(element);
            }
            // x-tt-local-region is added only when the local region is non-empty, while the bypass
            // flag below is set on every rewritten request.
            String region = RegionProvider.getLocalRegion();
            if (region.length() > 0) {
                newHeaderBuilder.set("x-tt-local-region", region);
            }
            newHeaderBuilder.set("x-tt-bypass-store-region", "1");
            HttpClientRequest finalRequest2 = finalRequest;
            RequestBuilder2 newFinalRequest2 = finalRequest2.newBuilder();
            newFinalRequest2.headers(newHeaderBuilder.build());
            return chain.proceed(newFinalRequest2.build());
        }
        return chain.proceed(chain.request());
    }
}
