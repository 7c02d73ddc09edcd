/*
 * Exposes a lazily created numeric setting as an int count.
 */
package app.feed;

public final class OfflineModeCountSettingA {
    public static final LazyFactoryValue countSetting = LazyFactory.create(StringTable.getEntry(838));

    public static int getCount() {
        return ((Number) countSetting.getValue()).intValue();
    }
}
