/*
 * Collects settings for a network client and hands itself to NetworkClientImpl on build. The
 * constructor fixes the interceptor order: ApiAlisgInterceptorTTNet and
 * DevicesNullInterceptorTTNet first, then any interceptors from NetworkConfigHolder, then the
 * common-parameter and init interceptors, with later additions appended after these. Hooks start
 * with the header and log hooks, and addFirstHook puts new ones in front.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.net.interceptor.ApiAlisgInterceptorTTNet;
import com.ss.android.ugc.aweme.net.interceptor.CommonParamsInterceptorTTNet;
import com.ss.android.ugc.aweme.net.interceptor.DevicesNullInterceptorTTNet;
import com.ss.android.ugc.aweme.net.interceptor.TTNetInitInterceptor;

import java.util.ArrayList;
import java.util.List;

public final class RetrofitClientBuilder implements NetworkClientBuilder {
    public String baseUrl;
    public boolean enabled;
    public boolean useCache;
    public RetryPolicy retryPolicy;
    public int retryTimes;
    public List<NetworkInterceptor> interceptors;
    public List<RequestHook> hooks;
    public List<ConverterFactory> converterFactories;

    public RetrofitClientBuilder(String url) {
        this.enabled = true;
        this.useCache = true;
        ArrayList<NetworkInterceptor> interceptorList = new ArrayList<>();
        interceptorList.add(new ApiAlisgInterceptorTTNet());
        interceptorList.add(new DevicesNullInterceptorTTNet());
        // Configured interceptors are added only when a config exists and its list is not empty.
        if (!(NetworkConfigHolder.config == null || CollectionEditUtils.isEmpty(NetworkConfigHolder.config.interceptors))) {
            interceptorList.addAll(NetworkConfigHolder.config.interceptors);
        }
        interceptorList.add(new CommonParamsInterceptorTTNet());
        interceptorList.add(new TTNetInitInterceptor());
        this.interceptors = interceptorList;
        // Left null so that addConverterFactory or build fills in the defaults on first need.
        this.converterFactories = null;
        ArrayList<RequestHook> hookList = new ArrayList<>();
        hookList.add(new RequestHeaderHook());
        hookList.add(new RequestLogHook());
        this.hooks = hookList;
        this.baseUrl = url;
    }

    @Override
    public final NetworkClientBuilder addConverterFactory(ConverterFactory converterFactory) {
        if (this.converterFactories == null) {
            // The defaults go in before the first custom factory, and each new factory is inserted
            // at index 0, so the newest one sits first.
            this.converterFactories = RetrofitFactory.defaultConverterFactories();
        }
        this.converterFactories.add(0, converterFactory);
        return this;
    }

    @Override
    public final NetworkClientBuilder addFirstHook(RequestHook requestHook) {
        this.hooks.add(0, requestHook);
        return this;
    }

    @Override
    public final NetworkClientBuilder addInterceptor(NetworkInterceptor interceptor) {
        this.interceptors.add(interceptor);
        return this;
    }

    @Override
    public final NetworkClientBuilder addInterceptors(List<NetworkInterceptor> list) {
        this.interceptors.addAll(list);
        return this;
    }

    @Override
    public final ApiService build() {
        // With no addConverterFactory call, the client gets the defaults alone.
        if (this.converterFactories == null) {
            this.converterFactories = RetrofitFactory.defaultConverterFactories();
        }
        return new NetworkClientImpl(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RetrofitClientBuilder retrofitClientBuilder = (RetrofitClientBuilder) obj;
        // Equality and hash use only baseUrl, enabled and useCache, so builders that differ only
        // in interceptors, hooks, converters or retry settings compare equal.
        if (this.enabled != retrofitClientBuilder.enabled || this.useCache != retrofitClientBuilder.useCache) {
            return false;
        }
        return this.baseUrl.equals(retrofitClientBuilder.baseUrl);
    }

    @Override
    public final int hashCode() {
        // Example: for a base URL hash h, enabled true and useCache false this gives (h*961 +
        // 1)*31 + 0.
        return (((this.baseUrl.hashCode() * 31 * 31) + (this.enabled ? 1 : 0)) * 31) + (this.useCache ? 1 : 0);
    }

    @Override
    public final NetworkClientBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public final NetworkClientBuilder setRetryPolicy(int retryTimes, RetryPolicy retryPolicy) {
        // A count of zero or less keeps the previous count, which is 0 on a new builder, while the
        // policy is always replaced, even by null.
        if (retryTimes > 0) {
            this.retryTimes = retryTimes;
        }
        this.retryPolicy = retryPolicy;
        return this;
    }

    public final RetrofitClientBuilder baseUrl(String url) {
        this.baseUrl = url;
        return this;
    }

    /**
     * Overwrites this builder's base URL, so later builds from the same builder use the new URL
     * too.
     */
    public final ApiService build(String url) {
        return baseUrl(url).build();
    }

    public final <T> T create(Class<T> apiClass) {
        // Each call builds a new client, so repeated create calls do not share one.
        return build().create(apiClass);
    }

    public final <T> T L(Class<T> apiClass) {
        return create(apiClass);
    }
}
