package app.feed;

public final class BatchValueProvider implements ValueProvider2 {
    public ServiceConfigBuilder provider;

    public BatchValueProvider(ServiceConfigBuilder configBuilder) {
        this.provider = configBuilder;
    }

    @Override
    public final Object get() {
        // Calls debugEnabledProvider on every get, so nothing is cached here.
        return this.provider.debugEnabledProvider.invoke();
    }
}
