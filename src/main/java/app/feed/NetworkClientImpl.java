package app.feed;

import com.bytedance.ttnet.utils.RetrofitUtils;

/** The client a RetrofitClientBuilder builds: API services for its base url, made by the network library. */
public final class NetworkClientImpl implements ApiService {
    private final RetrofitClientBuilder builder;

    public NetworkClientImpl(RetrofitClientBuilder builder) {
        this.builder = builder;
    }

    /** Each call of the service runs the builder's interceptors and hooks and reads its answer with the builder's converters. */
    @Override
    public <T> T create(Class<T> apiClass) {
        return RetrofitUtils.LB(builder.baseUrl, apiClass, builder.interceptors, builder.hooks, builder.converterFactories);
    }
}
