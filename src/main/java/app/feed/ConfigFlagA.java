/*
 * Holds two lazily created setting values. getFlag reads only the first one and converts it to an
 * int.
 */
package app.feed;

public final class ConfigFlagA {
    public static final LazyFactoryValue lazyFlag;
    public static final LazyFactoryValue lazyFlagB;

    static {
        lazyFlag = LazyFactory.create(StringTable.getEntry(66));
        lazyFlagB = LazyFactory.create(StringTable.getEntry(65));
    }

    public static int getFlag() {
        return ((Number) lazyFlag.getValue()).intValue();
    }
}
