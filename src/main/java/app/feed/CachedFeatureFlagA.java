/*
 * Exposes one boolean flag, held by a lazily created value from a pooled factory.
 */
package app.feed;

public final class CachedFeatureFlagA {
    public static final LazyFactoryValue lazyEnabled = LazyFactory.create(LambdaPool.get(174));

    public static final boolean isEnabled() {
        // The held value is cast to Boolean and unboxed, so a null value would throw
        // NullPointerException here.
        return ((Boolean) lazyEnabled.getValue()).booleanValue();
    }
}
