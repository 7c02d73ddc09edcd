/*
 * Holds another lazily created setting, built from its own StringTable entry.
 */
package app.feed;

public final class SettingHolderB2 {
    public static final LazyFactoryValue value = LazyFactory.create(StringTable.get(775));
}
