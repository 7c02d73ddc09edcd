/*
 * Supplies a config value lazily: each get() invokes the builder's versionCodeProvider function at
 * call time and returns what it yields.
 */
package app.feed;

public final class LimitValueProvider implements ServiceConfigValueProvider {
    public ServiceConfigBuilder provider;

    public LimitValueProvider(ServiceConfigBuilder configBuilder) {
        this.provider = configBuilder;
    }

    @Override
    public final Object get() {
        return this.provider.versionCodeProvider.invoke();
    }
}
