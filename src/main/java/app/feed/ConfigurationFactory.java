/*
 * Zero-argument function whose invoke builds a new ProcessorConfiguration; ProcessorViewModel
 * hands it to LazyFactory.lazy for its configuration.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class ConfigurationFactory extends LambdaBase implements Function0 {

    public ConfigurationFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ProcessorConfiguration();
    }
}
