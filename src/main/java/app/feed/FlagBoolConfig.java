/*
 * Creates two lazily created setting values; isEnabled unboxes only the second one, lazyValue, as
 * a boolean.
 */
package app.feed;

public final class FlagBoolConfig {
    public static final LazyFactoryValue lazyEnabled;
    public static final LazyFactoryValue lazyValue;

    static {
        lazyEnabled = LazyFactory.create(StringTable.getEntry(71));
        lazyValue = LazyFactory.create(StringTable.getEntry(70));
    }

    public static boolean isEnabled() {
        return (Boolean) lazyValue.getValue();
    }
}
