/*
 * Exposes one lazily created setting value whose key comes from StringTable.
 */
package app.feed;

public final class FeatureSettingHolderA {
    public static final LazyFactoryValue value = LazyFactory.create(StringTable.get(421));
}
