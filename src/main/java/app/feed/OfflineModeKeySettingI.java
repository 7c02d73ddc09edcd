/*
 * Keeps one lazily created setting value; callers must read the field itself.
 */
package app.feed;

public final class OfflineModeKeySettingI {
    public static final LazyFactoryValue keySettingI;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(847));
        keySettingI = value;
    }
}
