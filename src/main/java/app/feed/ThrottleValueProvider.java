package app.feed;

public final class ThrottleValueProvider implements ValueProvider2 {
    public ServiceConfigBuilder provider;

    public ThrottleValueProvider(ServiceConfigBuilder configBuilder) {
        this.provider = configBuilder;
    }

    @Override
    public final Object get() {
        // Calls channelIdProvider on every get, so nothing is cached here.
        return this.provider.channelIdProvider.invoke();
    }
}
