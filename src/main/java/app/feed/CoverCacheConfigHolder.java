/*
 * Pairs a default CoverCacheConfig instance with a lazily created setting value keyed through
 * StringTable.
 */
package app.feed;

public final class CoverCacheConfigHolder {
    public static final CoverCacheConfig defaultConfig = new CoverCacheConfig();
    public static final LazyFactoryValue configSetting = LazyFactory.create(StringTable.get(426));
}
