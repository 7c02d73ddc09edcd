/*
 * Reads a lazily created numeric setting and reports whether its lowest bit is set; for example, 3
 * gives true and 2 gives false.
 */
package app.feed;

public final class OfflineModeBitFlagSetting {
    public static final LazyFactoryValue bitFlagSetting;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(848));
        bitFlagSetting = value;
    }

    public static boolean isBitSet() {
        return (((Number) bitFlagSetting.getValue()).intValue() & 1) == 1;
    }
}
