/*
 * Interceptor that strips control headers before a request continues down the chain. If
 * x-metasec-bypass-ttnet-features is present, it is removed, and a value of exactly "1" also
 * removes every name in BYPASS_HEADERS. Otherwise a non-empty x-tt-request-tag is removed. A
 * request with neither header is passed on unchanged.
 */
package com.bytedance.frameworks.baselib.network.http.ok3.impl;

import app.feed.HttpClientResponse;
import app.feed.HttpCallInterceptor;
import app.feed.HttpInterceptorChain;
import app.feed.RequestBuilder2;
import app.feed.HttpClientRequest;

import android.text.TextUtils;

import java.io.IOException;

public class OkHttp3BypassFeatureInterceptor implements HttpCallInterceptor {
    public static final String[] BYPASS_HEADERS = {"x-bd-client-key", "x-bd-lanusk", "x-bd-kmsv", "x-bd-lanusv", "x-common-params-v2", "tt-cold-start", "tt-config-updated", "tt-config-version", "tt-tnc-etag", "tt-tnc-canary", "x-ss-stub", "x-ab-id", "x-tt-store-idc", "x-tt-store-region", "x-tt-store-region-src", "x-tt-store-region-did", "x-tt-store-region-uid", "x-tt-local-region", "x-tt-trace-id", "x-tt-trace-log", "x-client-ip-v4", "x-tt-bp-v4", "transaction-id", "bypass-boe", "x-tt-request-tag", "x-ss-tc", "x-ss-dp", "x-tt-bypass-dp", "x-ss-req-ticket", "x-vc-bdturing-sdk-version", "x-khronos", "x-gorgon", "x-ladon", "x-tython", "x-argus"};

    public final HttpClientResponse intercept(HttpInterceptorChain interceptorChain3) throws IOException {
        HttpClientRequest request = interceptorChain3.request();
        String header = request.header("x-metasec-bypass-ttnet-features");
        // The branches are exclusive: when the bypass header is present, x-tt-request-tag is
        // removed only if the value is "1", because it is listed in BYPASS_HEADERS; with a value
        // such as "0", the tag is kept.
        if (!TextUtils.isEmpty(header)) {
            RequestBuilder2 newBuilder = request.newBuilder();
            if ("1".equals(header)) {
                for (String removeHeader : BYPASS_HEADERS) {
                    newBuilder.removeHeader(removeHeader);
                }
            }
            newBuilder.removeHeader("x-metasec-bypass-ttnet-features");
            return interceptorChain3.proceed(newBuilder.build());
        } else if (TextUtils.isEmpty(request.header("x-tt-request-tag"))) {
            return interceptorChain3.proceed(request);
        } else {
            RequestBuilder2 newBuilder2 = request.newBuilder();
            newBuilder2.removeHeader("x-tt-request-tag");
            return interceptorChain3.proceed(newBuilder2.build());
        }
    }
}
