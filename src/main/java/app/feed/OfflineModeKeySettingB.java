/*
 * Holds a single lazily created setting value and defines no accessor.
 */
package app.feed;

public final class OfflineModeKeySettingB {
    public static final LazyFactoryValue keySettingB;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(836));
        keySettingB = value;
    }
}
