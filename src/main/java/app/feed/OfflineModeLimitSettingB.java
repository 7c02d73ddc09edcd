/*
 * Reads a lazily created numeric limit as an int. Unlike OfflineModeLimitSetting, hasPositiveLimit
 * returns false for both zero and negative values.
 */
package app.feed;

public final class OfflineModeLimitSettingB {
    public static final LazyFactoryValue limitSettingB;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(844));
        limitSettingB = value;
    }

    public static int getLimitB() {
        return ((Number) limitSettingB.getValue()).intValue();
    }

    public static boolean hasPositiveLimit() {
        return getLimitB() > 0;
    }
}
