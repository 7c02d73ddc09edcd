/*
 * Builds HTTP service proxies from a factory held in retrofitFactory and records traffic figures
 * with the traffic monitor. Although it implements DraftStorage, load creates a service interface
 * for a base url and save logs byte counts.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.net.dataCollector.TrafficMonitorImpl;

import java.util.List;

/**
 * Retrofit request service implementation
 * Provides HTTP client creation and traffic monitoring for creative tools
 */
public final class RetrofitRequestService implements DraftStorage {
    // Lazily resolved IRetrofitFactory
    public final LazyValue retrofitFactory = LazyFactory.create(ConstantArrayLookup.getConstant(292));

    @Override
    public final <T> T load(String url, boolean enableCache, Class<T> serviceClass,
                                     List<? extends Interceptor> interceptors) {
        // A new builder is made on each call and nothing is kept here, so every load builds its
        // own client.
        RetrofitClientBuilder builder = ((IRetrofitFactory) retrofitFactory.getValue()).createBuilder(url);
        builder.setEnabled(enableCache);
        // The raw List cast passes the interceptors through unchanged.
        builder.addInterceptors((List) interceptors);
        return builder.build().create(serviceClass);
    }

    @Override
    public final void save(String url, String featureType, long trafficBytes) {
        // The byte count goes to the monitor as given, with no check for zero or negative values.
        TrafficMonitorImpl.getInstance().recordTraffic(url, featureType, trafficBytes);
    }
}
