/*
 * Holds one lazily created setting value keyed through StringTable.
 */
package app.feed;

public final class SettingHolderB {
    public static final LazyFactoryValue value = LazyFactory.create(StringTable.get(427));
}
