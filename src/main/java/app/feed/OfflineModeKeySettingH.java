/*
 * Holds a single lazily created setting value, with no accessor defined here.
 */
package app.feed;

public final class OfflineModeKeySettingH {
    public static final LazyFactoryValue keySettingH;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(846));
        keySettingH = value;
    }
}
