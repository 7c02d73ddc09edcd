/*
 * Zero-argument function that creates a fresh SubscribeStore for ProcessorViewModel's lazy
 * subscribeStore.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class SubscribeStoreFactory extends LambdaBase implements Function0 {
    public SubscribeStoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubscribeStore();
    }
}
