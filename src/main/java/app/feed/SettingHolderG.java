/*
 * Holds one lazily created setting value keyed through StringTable.
 */
package app.feed;

public final class SettingHolderG {
    public static final LazyFactoryValue value = LazyFactory.create(StringTable.get(434));
}
