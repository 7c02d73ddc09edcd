/*
 * Singleton ApiService that builds one Retrofit-backed service for ApiConfig.baseUrl when the
 * class initialises. Every create call is forwarded to that service.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;

public final class NetworkServiceHolder implements ApiService {


    public static final NetworkServiceHolder INSTANCE = new NetworkServiceHolder();
    public final ApiService service;

    public NetworkServiceHolder() {
        super();
        this.service = RetrofitFactory.getInstance().createBuilder(ApiConfig.baseUrl).build();
    }

    @Override
    public final <T> T create(Class<T> serviceClass) {
        return this.service.create(serviceClass);
    }

}
