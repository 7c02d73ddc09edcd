/*
 * Exposes the post_request_monitor setting as two lazily evaluated values, a sample rate and an
 * enabled flag, both created once in the static initializer.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "post_request_monitor")
public final class RequestMonitorSettings {
    public static final LazyValue sampleRateSetting;

    static {
        defaultSampleRate = 0.0F;
        sampleRateSetting = LazyFactory.create(ConstantArrayLookup.get(191));
        enabledSetting = LazyFactory.create(ConstantArrayLookup.get(190));
    }

    public static final float defaultSampleRate;
    public static final LazyValue enabledSetting;

    public static float getSampleRate() {
        return ((Number) RequestMonitorSettings.sampleRateSetting.getValue()).floatValue();
    }

    public static boolean isEnabled() {
        // The stored value must be a non-null Boolean for this cast and unboxing to succeed.
        return ((boolean) RequestMonitorSettings.enabledSetting.getValue());
    }
}
