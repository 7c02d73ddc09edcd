/*
 * Intercepts requests to add a fixed set of headers. For each request it copies the existing
 * headers into a new list, appends one header per map entry, and proceeds with a rebuilt request.
 */
package com.bytedance.bdturing.ttnet;

import app.feed.Interceptor;
import app.feed.HttpHeader;
import common.RequestBuilder2;
import app.feed.RequestHolder;
import app.feed.InterceptorChain;
import app.feed.ApiCallResponse;

import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public final class intercept implements Interceptor
{
    public Map headers;

    public intercept(Map headers)
    {
        this.headers = headers;
    }

    @Override
    public final ApiCallResponse intercept(InterceptorChain chain)
    {
        RequestHolder request = chain.request();
        LinkedList<HttpHeader> newHeaders = new LinkedList<>();
        // Existing headers are kept, and map entries are appended after them, so a key already
        // present is added again rather than replaced.
        newHeaders.addAll(request.headers);

        Map map = this.headers;
        Set<String> keySet = (Set<String>) map.keySet();
        for (String key:keySet)
        {
            // Values are cast to String; a non-String value throws ClassCastException.
            String val = (String)this.headers.get(key);
            newHeaders.add(new HttpHeader(key, val));
        }

        RequestBuilder2 builder = new RequestBuilder2(request);
        builder.headers = newHeaders;
        return chain.proceed(builder.build());
    }
}
