/*
 * Derives two flags from a lazily read integer setting once at class load, so later changes to the
 * setting never update them.
 */
package app.feed;

public final class IntSettingFlags {
    public static final LazyFactoryValue intSetting = LazyFactory.create(StringTable.get(433));

    public static int getIntSetting() {
        return ((Number) intSetting.getValue()).intValue();
    }

    public static final boolean isFlagZero = getIntSetting() == 0;
    public static final boolean isFlagTwo;

    static {
        getIntSetting();
        isFlagTwo = getIntSetting() == 2;
        getIntSetting();
    }
}
