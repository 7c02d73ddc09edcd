/*
 * Holds one lazily created setting value in a public static field only.
 */
package app.feed;

public final class OfflineModeKeySettingG {
    public static final LazyFactoryValue keySettingG;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(845));
        keySettingG = value;
    }
}
