/*
 * Adds "sec_" query params to outgoing requests. For each of the nine keys in UserIdMapper.keys,
 * when the request lacks a non-empty "sec_" version of that key, the key's value is mapped through
 * UserIdMapper. A non-empty result is appended. The request is then rebuilt with the new query
 * string and passed on.
 */
package com.ss.android.ugc.aweme.utils;

import app.feed.Interceptor;
import app.feed.InterceptorChain;
import app.feed.RequestKeyBuilder;
import common.RequestBuilder2;
import app.feed.RequestHolder;
import app.feed.RequestKey;
import app.feed.ApiCallResponse;
import app.feed.UserIdMapper;

import android.text.TextUtils;

public class SecUidInterceptorTTNet implements Interceptor {
    public SecUidInterceptorTTNet() {
    }

    @Override
    public final ApiCallResponse intercept(InterceptorChain interceptorChain) {
        RequestHolder requestHolder = interceptorChain.request();
        RequestKey requestKey = RequestKey.of(requestHolder.url);

        // A URL that yields no RequestKey passes through unchanged.
        if (requestKey != null) {
            UserIdMapper.getInstance();

            RequestKeyBuilder queryBuilder = requestKey.getQueryBuilder();

            int i = 0;

            // Runs for exactly nine indices, so UserIdMapper.keys must hold at least nine entries.
            do {
                String paramKey = UserIdMapper.keys[i];
                String param = requestKey.getQueryParam(paramKey);
                // For a key k, the checked and added param is "sec_k".
                String secUidKey = "sec_" + paramKey;

                // Add the "sec_" counterpart only when the request does not carry it yet
                if (TextUtils.isEmpty(requestKey.getQueryParam(secUidKey))) {
                    String secUid = UserIdMapper.getInstance().map(param);

                    // An empty mapping adds nothing for that key.
                    if (!TextUtils.isEmpty(secUid)) {
                        UserIdMapper.getInstance();

                        queryBuilder.addParam(secUidKey, secUid);
                    }
                }

                i++;
            } while (i < 9);

            UserIdMapper.getInstance();

            RequestBuilder2 builder = new RequestBuilder2(requestHolder);

            // The query is rebuilt from the builder even when no param was added.
            builder.setQueryString(queryBuilder.build().toString());

            requestHolder = builder.build();
        }

        return interceptorChain.proceed(requestHolder);
    }
}
