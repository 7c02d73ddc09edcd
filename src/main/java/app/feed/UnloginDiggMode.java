/*
 * Reads an int mode from a lazy value: 1 counts as full mode, 1 or 2 counts as enabled, and any
 * other value as disabled.
 */
package app.feed;

public final class UnloginDiggMode {
    public static final LazyFactoryValue modeLazy = LazyFactory.lazy(StringTable.get$arr$(501));

    public static boolean isEnabled() {
        return getMode() == 1 || getMode() == 2;
    }

    public static boolean isFullMode() {
        return getMode() == 1;
    }

    public static int getMode() {
        return ((Number) modeLazy.getValue()).intValue();
    }
}
