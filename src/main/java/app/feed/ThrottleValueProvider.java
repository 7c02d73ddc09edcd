/*
 * Supplies a config value lazily: each get() invokes the builder's channelIdProvider function at
 * call time and returns what it yields.
 */
package app.feed;

public final class ThrottleValueProvider implements ServiceConfigValueProvider {
    public ServiceConfigBuilder provider;

    public ThrottleValueProvider(ServiceConfigBuilder configBuilder) {
        this.provider = configBuilder;
    }

    @Override
    public final Object get() {
        return this.provider.channelIdProvider.invoke();
    }
}
