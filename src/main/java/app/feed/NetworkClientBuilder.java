/*
 * Fluent builder for an ApiService: each setter returns the builder so calls can chain, and build
 * produces the service from what was gathered.
 */
package app.feed;

import java.util.List;

public interface NetworkClientBuilder {
    NetworkClientBuilder setRetryPolicy(int retryTimes, RetryPolicy retryPolicy);

    NetworkClientBuilder addInterceptor(NetworkInterceptor interceptor);

    NetworkClientBuilder addConverterFactory(ConverterFactory converterFactory);

    NetworkClientBuilder addFirstHook(RequestHook hook);

    NetworkClientBuilder addInterceptors(List<NetworkInterceptor> list);

    NetworkClientBuilder setEnabled(boolean enabled);

    ApiService build();
}
