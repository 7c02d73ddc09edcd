/*
 * Holds a single lazily created setting value; callers read the field directly.
 */
package app.feed;

public final class OfflineModeKeySettingE {
    public static final LazyFactoryValue keySettingE;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(841));
        keySettingE = value;
    }
}
