/*
 * Builds FeedApi clients against ApiConfig.baseUrl: one plain, and one whose builder may carry a
 * retry interceptor.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.main.api.FeedApi;
import com.ss.android.ugc.aweme.net.interceptor.FeedRetryInterceptorTTNet;

/**
 * FeedApi 实例提供者，可选带重试拦截器。
 */
public final class FeedApiProvider {

    public static FeedApi getFeedApi() {
        return RetrofitFactory.getInstance().create(ApiConfig.baseUrl).create(FeedApi.class);
    }

    public static FeedApi getFeedApiWithRetry() {
        // Each call gets a fresh builder, so the feature flag is checked every time and each
        // client gets the interceptor at most once.
        NetworkClientBuilder builder =
                RetrofitFactory.getInstance().newBuilder(ApiConfig.baseUrl);
        if (FeedRetryFeature.isRetryEnabled()) {
            builder.addInterceptor(new FeedRetryInterceptorTTNet());
        }
        return builder.build().create(FeedApi.class);
    }
}
