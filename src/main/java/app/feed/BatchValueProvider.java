/*
 * Supplies a config value lazily: each get() invokes the builder's debugEnabledProvider function
 * at call time and returns what it yields.
 */
package app.feed;

public final class BatchValueProvider implements ServiceConfigValueProvider {
    public ServiceConfigBuilder provider;

    public BatchValueProvider(ServiceConfigBuilder configBuilder) {
        this.provider = configBuilder;
    }

    @Override
    public final Object get() {
        return this.provider.debugEnabledProvider.invoke();
    }
}
