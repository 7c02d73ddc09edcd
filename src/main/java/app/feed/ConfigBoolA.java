/*
 * Reads a lazily created setting value and returns it unboxed as a boolean.
 */
package app.feed;

public final class ConfigBoolA {
    public static final LazyFactoryValue lazyValue;

    static {
        lazyValue = LazyFactory.create(StringTable.getEntry(77));
    }

    public static boolean isEnabled() {
        return (Boolean) lazyValue.getValue();
    }
}
