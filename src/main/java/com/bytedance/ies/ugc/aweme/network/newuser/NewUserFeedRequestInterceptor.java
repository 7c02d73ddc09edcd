/*
 * Holds back initial feed requests in the main process while a latch is registered for the same
 * URL, then sends them on.
 */
package com.bytedance.ies.ugc.aweme.network.newuser;

import app.feed.PlayerKitAppContext;
import app.feed.ConfigUtils;
import app.feed.HttpClientResponse;
import app.feed.HttpCallInterceptor;
import app.feed.HttpInterceptorChain;
import app.feed.ProcessChecker;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

public final class NewUserFeedRequestInterceptor implements HttpCallInterceptor {

    /**
     * Latches are keyed by the full URL string, and only an exact string match makes a request
     * wait.
     */
    public static Map<String, CountDownLatch> pendingLatches = new ConcurrentHashMap<>();

    public NewUserFeedRequestInterceptor() {
    }

    @SneakyThrows
    @Override
    public final HttpClientResponse intercept(HttpInterceptorChain chain) throws IOException {
        if (ConfigUtils.isFeedInitialUrl(chain.request().url.encodedPath()) && ProcessChecker.isMainProcess(PlayerKitAppContext.context)) {
            CountDownLatch latch = pendingLatches.get(chain.request().url.toString());
            if (latch != null) {
                // The wait ends after at most 1000 ms even if the latch never reaches zero, and
                // the request proceeds either way.
                latch.await(1000L, TimeUnit.MILLISECONDS);
                System.currentTimeMillis();
            }
        }
        return chain.proceed(chain.request());
    }
}
