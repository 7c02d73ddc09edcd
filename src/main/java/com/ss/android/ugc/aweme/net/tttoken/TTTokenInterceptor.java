package com.ss.android.ugc.aweme.net.tttoken;

import app.feed.AccountSdk;
import app.feed.HttpHeader;
import app.feed.Interceptor;
import app.feed.InterceptorChain;
import app.feed.RequestHolder;
import app.feed.ApiCallResponse;

import java.util.ArrayList;
import java.util.Map;

/**
 * Adds the account token headers (X-Tt-Token and the SDK version headers) to requests for trusted
 * hosts. A header the request already carries is left as it is.
 */
public final class TTTokenInterceptor implements Interceptor {
    @Override
    public final ApiCallResponse<?> intercept(InterceptorChain chain) {
        RequestHolder request = chain.request();
        String url = request.url();
        Map<String, String> tokenHeaders = url != null ? AccountSdk.getHeaders(url) : null;
        if (tokenHeaders != null) {
            if (request.headers == null) {
                request.headers = new ArrayList<>();
            }
            for (Map.Entry<String, String> entry : tokenHeaders.entrySet()) {
                if (request.getHeader(entry.getKey()) == null) {
                    request.headers.add(new HttpHeader(entry.getKey(), entry.getValue()));
                }
            }
        }
        return chain.proceed(request);
    }
}
