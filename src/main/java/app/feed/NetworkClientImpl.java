package app.feed;

import com.bytedance.ttnet.utils.RetrofitUtils;

/** The client a RetrofitClientBuilder builds: API services for its base url, made by the network library. */
public final class NetworkClientImpl implements ApiService {
    private final String baseUrl;

    public NetworkClientImpl(RetrofitClientBuilder builder) {
        this.baseUrl = builder.baseUrl;
    }

    @Override
    public <T> T create(Class<T> apiClass) {
        return RetrofitUtils.LB(baseUrl, apiClass);
    }
}
