/*
 * Supplies a config value lazily by invoking the builder's nameProvider function on every get()
 * call.
 */
package app.feed;

public final class RetryValueProvider implements ServiceConfigValueProvider {
    public ServiceConfigBuilder provider;

    public RetryValueProvider(ServiceConfigBuilder configBuilder) {
        this.provider = configBuilder;
    }

    @Override
    public final Object get() {
        return this.provider.nameProvider.invoke();
    }
}
