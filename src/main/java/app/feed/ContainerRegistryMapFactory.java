/*
 * Zero-argument factory that returns a fresh empty ConcurrentHashMap on each call;
 * ResourceCacheRegistry uses it to build its container registry lazily.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ContainerRegistryMapFactory extends LambdaBase implements Function0 {
    public ContainerRegistryMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
