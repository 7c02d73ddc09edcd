/*
 * Passes every request down the chain, and for those whose URL equals one of the listed feed paths
 * it scans the response headers for one named by providerKey. It submits a background task on the
 * AppLogEventTracker executor for each match. Responses come back as received, and exceptions from
 * proceed are rethrown unchanged.
 */
package com.ss.android.ugc.aweme.net;

import app.feed.AppLogEventTracker;
import app.feed.HttpHeader;
import app.feed.Interceptor;
import app.feed.InterceptorChain;
import app.feed.MutableListUtils;
import app.feed.RequestHolder;
import app.feed.ApiCallResponse;
import app.feed.StringReplaceKt;
import app.feed.TaskExecutor;

import Y.ACallableS4S0100000_1;

import java.util.ArrayList;
import java.util.List;

public final class HeaderReportInterceptor implements Interceptor {

    /**
     * contains compares with equals, so request.url() must match an entry character for character.
     */
    public ArrayList<String> feedPaths = MutableListUtils.listOf("/aweme/v1/feed/", "/lite/v2/feed/fyp/", "/lite/v2/following/feed/", "/aweme/v2/follow/feed/", "/aweme/v1/feed/initial/", "/lite/v2/feed/initial/");

    public String providerKey = "provider";


    @Override
    public final ApiCallResponse<?> intercept(InterceptorChain chain) {
        RequestHolder request = chain.request();
        if (request.url() == null || !feedPaths.contains(request.url())) {
            return chain.proceed(request);
        }
        ApiCallResponse<?> response = null;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }
        // Feed responses carrying a provider header hand it to a background task.
        List<HttpHeader> headers = response != null && response.raw != null ? response.raw.headers : null;
        if (headers != null) {
            for (HttpHeader header : headers) {
                // Each matching header gets its own task, so repeated provider headers submit
                // several tasks.
                if (StringReplaceKt.equalsNullable(providerKey, header.name, true)) {
                    TaskExecutor.submit(new ACallableS4S0100000_1(header, 139), AppLogEventTracker.getExecutor(), null);
                }
            }
        }
        return response;
    }
}
