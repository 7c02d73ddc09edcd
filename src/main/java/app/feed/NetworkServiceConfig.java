/*
 * Fixes the network service settings gathered by a ServiceConfigBuilder into final fields, the
 * object ServiceLifecycle callbacks receive. The constructor copies builder fields one by one,
 * substitutes a default executor when none was set, and builds five value-provider objects from
 * the builder.
 */
package app.feed;

import android.app.Application;

import java.util.List;
import java.util.concurrent.Executor;

public final class NetworkServiceConfig {

    public final Application application;
    public final HostConfig hostConfig;
    public final DispatchConfig dispatchConfig;
    public final int flags;
    public final String appKey;
    public final String region;
    public final Executor executor;
    public final List<Interceptor> plugins;
    /** The configured interceptors every Retrofit client puts between its fixed ones (RetrofitClientBuilder). */
    public final List<NetworkInterceptor> interceptors;
    public final NetworkEventReporter monitor;

    public final ServiceConfigValueProvider<String> nameProvider;
    public final ServiceConfigValueProvider<Integer> versionCodeProvider;
    public final ServiceConfigValueProvider<Integer> channelIdProvider;
    public final ServiceConfigValueProvider<Boolean> debugEnabledProvider;
    public final ServiceConfigValueProvider<Integer> pidProvider;

    public NetworkServiceConfig(ServiceConfigBuilder builder) {
        application = builder.application;
        hostConfig = builder.hostConfig;
        dispatchConfig = builder.dispatchConfig;
        flags = builder.flags;
        appKey = builder.appKey;
        region = builder.region;
        // A null builder executor falls back to TaskExecutor.defaultExecutor.
        executor = builder.executor == null ? TaskExecutor.defaultExecutor : builder.executor;
        // Both lists are shared with the builder by reference, not copied, so plugins added to the
        // builder after this point also appear here.
        plugins = builder.plugins;
        interceptors = builder.interceptors;
        monitor = builder.monitor;

        // Each provider is constructed from the whole builder rather than from the matching
        // builder field.
        nameProvider = new RetryValueProvider(builder);
        versionCodeProvider = new LimitValueProvider(builder);
        channelIdProvider = new ThrottleValueProvider(builder);
        debugEnabledProvider = new BatchValueProvider(builder);
        pidProvider = new TimeoutValueProvider(builder);
    }
}
