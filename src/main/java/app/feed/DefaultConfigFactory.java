/*
 * Zero-argument factory that builds a new ProviderManager with its global flag set;
 * ProcessorRegistry uses it to create its config lazily.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class DefaultConfigFactory extends LambdaBase implements Function0 {
    public DefaultConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ProviderManager manager = new ProviderManager();
        manager.global = true;
        return manager;
    }
}
