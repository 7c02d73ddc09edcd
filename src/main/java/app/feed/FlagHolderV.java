/*
 * Counts as enabled for any nonzero integer value of its setting, including negative values.
 */
package app.feed;

public final class FlagHolderV {
    public static final LazyFactoryValue flag = LazyFactory.create(StringTable.get(62));

    public static boolean isEnabled() {
        return ((Number) flag.getValue()).intValue() != 0;
    }
}
