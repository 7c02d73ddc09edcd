/*
 * Static values from LazyFactory, made at class load. The encoder list, decoder list and enabled
 * flag are built from IndexedLazyValueTable entries chosen by index, and settingFlag comes from a
 * SettingFlagInitializer.
 */
package app.feed;

public final class CodecFeatureFlags {
    public static final LazyFactoryValue encoderList = LazyFactory.create(IndexedLazyValueTable.getString(264));
    public static final LazyFactoryValue decoderList = LazyFactory.create(IndexedLazyValueTable.getString(266));
    public static final LazyFactoryValue settingFlag;
    public static final LazyFactoryValue enabledFlag;

    static {
        LazyFactory.create(IndexedLazyValueTable.getString(265));
        settingFlag = LazyFactory.create(new SettingFlagInitializer());
        enabledFlag = LazyFactory.create(IndexedLazyValueTable.getString(267));
    }
}
