/*
 * Counts as enabled only when its setting equals exactly 1; a value of 2 counts as off.
 */
package app.feed;

public final class FlagHolderZ {
    public static final LazyFactoryValue flag = LazyFactory.create(StringTable.get(63));

    public static boolean isEnabled() {
        return ((Number) flag.getValue()).intValue() == 1;
    }
}
