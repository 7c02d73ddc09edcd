/*
 * Reads a lazily created integer setting; isActive is true for any nonzero value, for example -1
 * or 2.
 */
package app.feed;

public final class PowerSettings {
    public static final LazyFactoryValue value = LazyFactory.create(StringTable.get(774));

    public static int getValue() {
        return ((Number) value.getValue()).intValue();
    }

    public static boolean isActive() {
        return getValue() != 0;
    }
}
