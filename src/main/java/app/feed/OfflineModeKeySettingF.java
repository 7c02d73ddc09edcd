/*
 * Keeps one lazily created setting value; there is no accessor method here.
 */
package app.feed;

public final class OfflineModeKeySettingF {
    public static final LazyFactoryValue keySettingF;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(842));
        keySettingF = value;
    }
}
