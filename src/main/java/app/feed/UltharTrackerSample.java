/*
 * Exposes a sample rate and an on/off flag for its settings key, each resolved once through
 * LazyFactory from IndexedLazyValueTable.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "ulthar_tracker_sample")
public final class UltharTrackerSample {
    public static final LazyFactoryValue sampleRateLazy;
    public static final LazyFactoryValue enabledLazy;

    /**
     * Accepts any Number and narrows it to float. In this method and in isEnabled, a null value
     * throws when converted or unboxed.
     */
    public static float getSampleRate() {
        return ((Number)UltharTrackerSample.sampleRateLazy.getValue()).floatValue();
    }

    public static boolean isEnabled() {
        return (Boolean)UltharTrackerSample.enabledLazy.getValue();
    }

    static {
        sampleRateLazy = LazyFactory.lazy(IndexedLazyValueTable.getString(66));
        enabledLazy = LazyFactory.lazy(IndexedLazyValueTable.getString(65));
    }

}
