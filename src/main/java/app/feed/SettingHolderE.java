/*
 * Holds one lazily created setting value keyed through StringTable.
 */
package app.feed;

public final class SettingHolderE {
    public static final LazyFactoryValue value = LazyFactory.create(StringTable.get(430));
}
