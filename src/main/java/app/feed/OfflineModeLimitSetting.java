/*
 * Reads a lazily created numeric limit as an int. hasLimit treats any nonzero value, including a
 * negative one, as a limit.
 */
package app.feed;

public final class OfflineModeLimitSetting {
    public static final LazyFactoryValue limitSetting;

    static {
        limitSetting = LazyFactory.create(StringTable.getEntry(831));
    }

    public static int getLimit() {
        return ((Number) limitSetting.getValue()).intValue();
    }

    public static boolean hasLimit() {
        return getLimit() != 0;
    }
}
