/*
 * Reads bit 1 (value 2) of a lazily created integer setting.
 */
package app.feed;

public final class FlagSettings {
    public static final LazyFactoryValue value;

    static {
        value = LazyFactory.create(StringTable.get(776));
    }

    public static boolean hasSecondFlag() {
        // For example, a value of 3 or 2 gives true, and 1 or 4 gives false.
        return (((Number) value.getValue()).intValue() & 2) == 2;
    }
}
