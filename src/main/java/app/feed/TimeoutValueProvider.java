/*
 * Supplies a config value lazily by invoking the builder's pidProvider function on every get()
 * call.
 */
package app.feed;

public final class TimeoutValueProvider implements ServiceConfigValueProvider {
    public ServiceConfigBuilder provider;

    public TimeoutValueProvider(ServiceConfigBuilder configBuilder) {
        this.provider = configBuilder;
    }

    @Override
    public final Object get() {
        return this.provider.pidProvider.invoke();
    }
}
