/*
 * Wraps a lazily created numeric setting and returns it as an int interval through intValue.
 */
package app.feed;

public final class OfflineModeIntervalSetting {
    public static final LazyFactoryValue intervalSetting;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(832));
        intervalSetting = value;
    }

    public static int getInterval() {
        return ((Number) intervalSetting.getValue()).intValue();
    }
}
