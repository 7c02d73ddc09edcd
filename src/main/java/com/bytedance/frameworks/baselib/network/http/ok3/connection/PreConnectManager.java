/*
 * Warms up connections to a list of URLs by running requests on a background executor, through a
 * lazily created process-wide instance. The constructor derives two clients from the shared
 * network client with all interceptors removed: directClient, and bypassClient, which also carries
 * BlockCallServerInterceptor. For each URL, preConnect asks AltSvcManager for a route and submits
 * a RequestTask on bypassClient when the route is bypassed, or a TimeoutRequestTask on
 * directClient with the route's proxy host otherwise. When reuseEnabled is set, the executor is a
 * TrackingThreadPool and URLs already in its activeUrls set are skipped.
 */
package com.bytedance.frameworks.baselib.network.http.ok3.connection;

import app.feed.AltSvcManager;
import app.feed.AppContextHolder;
import app.feed.BypassReason;
import app.feed.ClientBuilder;
import app.feed.HttpClientResponse;
import app.feed.HttpVersion;
import app.feed.HttpCallInterceptor;
import app.feed.HttpInterceptorChain;
import app.feed.SequentialNameThreadFactory;
import app.feed.NetClientManager;
import app.feed.NetConfigManager;
import app.feed.NetworkHttpClient;
import app.feed.RequestBuilder2;
import app.feed.RequestTask;
import app.feed.ResponseBuilder;
import app.feed.RouteDecision;
import app.feed.ThreadFactoryUtils;
import app.feed.TimeoutRequestTask;
import app.feed.TrackingThreadPool;

import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.helios.statichook.api.ExtraInfo;
import com.bytedance.helios.statichook.api.HeliosApiHook;
import com.bytedance.helios.statichook.api.Result;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PreConnectManager {
    /**
     * Twice the processor count, for example 16 on an 8-core device; it is used only as an upper
     * bound on the tracking pool's size.
     */
    public static final int CORE_POOL_SIZE = (Runtime.getRuntime().availableProcessors() * 2);
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile PreConnectManager instance;
    public final NetworkHttpClient bypassClient;
    public final NetworkHttpClient directClient;
    public final ThreadPoolExecutor preconnectExecutor;
    public final boolean reuseEnabled;

    // Answers every call locally so that only the connection is established.
    public static final class BlockCallServerInterceptor implements HttpCallInterceptor {
        public BlockCallServerInterceptor(byte b) {
        }

        /**
         * Returns without calling proceed, so no request is written to the server; the response
         * always reports HTTP/2 and code 200, whatever the connection negotiated.
         */
        public final HttpClientResponse intercept(HttpInterceptorChain interceptorChain3) {
            ResponseBuilder responseBuilder = new ResponseBuilder();
            responseBuilder.request = interceptorChain3.request();
            responseBuilder.protocol = HttpVersion.HTTP_2;
            responseBuilder.message = "connection preload success!";
            responseBuilder.code = 200;
            return responseBuilder.build();
        }
    }

    public static NetworkHttpClient buildClient(ClientBuilder clientBuilder) {
        // If the hook intercepts the build, its return value is used as the client and
        // clientBuilder.build is never called.
        Result preInvoke = new HeliosApiHook().preInvoke(400100, "okhttp3/OkHttpClient$Builder", "build", clientBuilder, new Object[0], "okhttp3.OkHttpClient", new ExtraInfo(false, "()Lokhttp3/OkHttpClient;", "-9171098263312030544"));
        if (preInvoke.intercept) {
            return (NetworkHttpClient) preInvoke.returnValue;
        }
        return clientBuilder.build();
    }

    public static PreConnectManager getInstance() {
        if (instance == null) {
            synchronized (PreConnectManager.class) {
                if (instance == null) {
                    instance = new PreConnectManager();
                }
            }
        }
        return instance;
    }

    public final void preConnect(List<String> list) {
        AltSvcManager altSvcManager;
        NetworkHttpClient netRequest;
        for (String str : list) {
            if (UrlUtils.isValidUrl(str)) {
                // A URL is skipped only when reuse is on and activeUrls already holds it; with
                // reuse off, every valid URL is submitted on every call, including duplicates
                // within the list.
                if (!this.reuseEnabled || TextUtils.isEmpty(str) || !TrackingThreadPool.activeUrls.contains(str)) {
                    try {
                        altSvcManager = AltSvcManager.getInstance();
                        NetworkHttpClient netRequest2 = this.directClient;
                        RequestBuilder2 requestBuilder2 = new RequestBuilder2();
                        requestBuilder2.url(str);
                        // This request only carries the URL so that a route can be decided; it is
                        // not executed here.
                        RouteDecision decideRoute = altSvcManager.decideRoute(netRequest2, requestBuilder2.build());
                        if (decideRoute.reason != BypassReason.NOT_BYPASS) {
                            ThreadPoolExecutor threadPoolExecutor = this.preconnectExecutor;
                            netRequest = this.bypassClient;
                            threadPoolExecutor.execute(new RequestTask(netRequest, str));
                        } else {
                            ThreadPoolExecutor threadPoolExecutor2 = this.preconnectExecutor;
                            NetworkHttpClient netRequest3 = this.directClient;
                            threadPoolExecutor2.execute(new TimeoutRequestTask(netRequest3, str, decideRoute.proxyHost));
                        }
                        // The URL is recorded only after submission succeeds; if anything above
                        // throws, the URL stays unrecorded and is tried again on the next call.
                        if (this.reuseEnabled) {
                            TrackingThreadPool.activeUrls.add(str);
                        }
                    } catch (Throwable unused) {
                    }
                }
            }
        }
    }

    public PreConnectManager() {
        NetClientManager.getInstance(AppContextHolder.context);
        ClientBuilder newBuilder = NetClientManager.createRequest(false).newBuilder();
        // Both lists are cleared before either client is built, so neither client runs them.
        newBuilder.interceptors.clear();
        newBuilder.networkInterceptors.clear();
        this.directClient = buildClient(newBuilder);
        // Added after directClient is built; bypassClient comes from the same builder with this
        // one extra network interceptor.
        newBuilder.addNetworkInterceptor(new BlockCallServerInterceptor((byte) 0));
        this.bypassClient = buildClient(newBuilder);
        NetConfigManager instance2 = NetConfigManager.getInstance();
        this.reuseEnabled = instance2.useNewThreadPool.get();
        if (!this.reuseEnabled) {
            // Without reuse, the pool has no core threads, no practical maximum and a
            // SynchronousQueue, so each task goes to an idle thread or a new one; idle threads
            // exit after the configured keep-alive in seconds.
            this.preconnectExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, NetConfigManager.getInstance().threadPoolKeepAliveTime.get(), TimeUnit.SECONDS, new SynchronousQueue(), ThreadFactoryUtils.createThreadFactory("OkHttp Preconnect", false));
            return;
        }
        int size = NetConfigManager.getInstance().threadPoolSize.get();
        // The configured size is capped by CORE_POOL_SIZE: a setting of 32 on 4 cores gives min(8,
        // 32) = 8 fixed threads, and extra tasks wait in the unbounded LinkedBlockingQueue.
        int min = Math.min(CORE_POOL_SIZE, size);
        this.preconnectExecutor = new TrackingThreadPool(min, min, NetConfigManager.getInstance().threadPoolKeepAliveTime.get(), TimeUnit.SECONDS, new LinkedBlockingQueue(), new SequentialNameThreadFactory("OkHttp Preconnect-"));
    }
}
