/*
 * Wraps one lazily created numeric setting as a flag; isFlagOn is true only for the value 1.
 */
package app.feed;

public final class OfflineModeFlagSetting {
    public static final LazyFactoryValue flagSetting;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(833));
        flagSetting = value;
    }

    public static boolean isFlagOn() {
        return ((Number) flagSetting.getValue()).intValue() == 1;
    }
}
