/*
 * Holds two lazily created values. getSampleRate reads the first as a Number and returns its float
 * value, and ResourceUtils reads the second as a Boolean.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(
   key = "resource_loader_sample"
)
public final class ResourceLoaderSample {
    public static final LazyFactoryValue sampleRate = LazyFactory.create(StringTable.getInstance(514));
    public static final LazyFactoryValue sampleRateFallback = LazyFactory.create(StringTable.getInstance(513));

    public static float getSampleRate() {
        return ((Number) sampleRate.getValue()).floatValue();
    }

}
