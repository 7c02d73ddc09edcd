/*
 * Reads a lazily created setting value and converts it to an int.
 */
package app.feed;

public final class ConfigIntA {
    public static final LazyFactoryValue lazyValue;

    static {
        lazyValue = LazyFactory.create(StringTable.getEntry(72));
    }

    public static int getValue() {
        return ((Number) lazyValue.getValue()).intValue();
    }
}
