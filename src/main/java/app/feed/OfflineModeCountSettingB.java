/*
 * Wraps a lazily created numeric setting and returns it as an int; intValue drops any fractional
 * part.
 */
package app.feed;

public final class OfflineModeCountSettingB {
    public static final LazyFactoryValue countSettingB;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(839));
        countSettingB = value;
    }

    public static int getCountB() {
        return ((Number) countSettingB.getValue()).intValue();
    }
}
