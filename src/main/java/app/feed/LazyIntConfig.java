/*
 * Exposes a lazily built config value as an int. The value must be a Number, or the cast throws.
 */
package app.feed;

public final class LazyIntConfig {
    public static final LazyFactoryValue configValue = LazyFactory.lazy(StatelessLazyInitializer.get$arr$(135));

    public static int getConfigValue() {
        return ((Number) configValue.getValue()).intValue();
    }
}
