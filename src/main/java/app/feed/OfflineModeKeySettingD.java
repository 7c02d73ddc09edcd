/*
 * Holds one lazily created setting value; the class has no reader method.
 */
package app.feed;

public final class OfflineModeKeySettingD {
    public static final LazyFactoryValue keySettingD;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(840));
        keySettingD = value;
    }
}
