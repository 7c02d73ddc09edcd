/*
 * Reads a lazily created setting value and converts it to an int.
 */
package app.feed;

public final class ConfigFlagB {
    public static final LazyFactoryValue lazyFlag;

    static {
        lazyFlag = LazyFactory.create(StringTable.getEntry(67));
    }

    public static int getFlag() {
        return ((Number) lazyFlag.getValue()).intValue();
    }
}
