package app.feed;

public final class CoverCacheConfigHolder {
    /**
     * One default instance built from the initializers, shared by every reader.
     */
    public static final CoverCacheConfig defaultConfig = new CoverCacheConfig();
    public static final LazyValue3 configSetting = LazyFactory.create(StringTable.get(426));
}
