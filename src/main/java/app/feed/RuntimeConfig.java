/*
 * Groups factory-created settings. baseValue is copied once from FlagHolderEight's setting when
 * this class initializes, so later changes to that setting do not reach it. The getters read their
 * settings on each call, and getBoolSetting needs a Boolean value.
 */
package app.feed;

public final class RuntimeConfig {
    public static final int baseValue = ((Number) FlagHolderEight.flag.getValue()).intValue();
    public static final LazyFactoryValue intSetting = LazyFactory.create(StringTable.get(34));
    public static final LazyFactoryValue boolSetting = LazyFactory.create(StringTable.get(35));
    public static final LazyFactoryValue altSetting = LazyFactory.create(StringTable.get(36));

    public static int getIntSetting() {
        return ((Number) intSetting.getValue()).intValue();
    }

    public static boolean getBoolSetting() {
        return ((Boolean) boolSetting.getValue()).booleanValue();
    }
}
