/*
 * Holds one LazyFactory value, created from a string table entry at class load.
 */
package app.feed;

public final class ImSettingHolderG {
    public static final LazyFactoryValue settingLazy;

    static {
        settingLazy = LazyFactory.create(StringTable.get(552));
    }
}
