/*
 * Keeps one lazily created setting value in a public field, with no accessor.
 */
package app.feed;

public final class OfflineModeKeySettingC {
    public static final LazyFactoryValue keySettingC;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(837));
        keySettingC = value;
    }
}
