/*
 * Wraps one lazily created numeric setting as a flag that is on only when the value equals 1.
 */
package app.feed;

public final class OfflineModeAltFlagSetting {
    public static final LazyFactoryValue altFlagSetting;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(834));
        altFlagSetting = value;
    }

    public static boolean isAltFlagOn() {
        return ((Number) altFlagSetting.getValue()).intValue() == 1;
    }
}
