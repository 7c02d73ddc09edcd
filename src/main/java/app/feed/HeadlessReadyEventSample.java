/*
 * Holds the headless_ready_event_sample setting as two lazy values, and a helper reads the sample
 * rate as a float.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(
		key = "headless_ready_event_sample"
)
public final class HeadlessReadyEventSample {
	public static final LazyValue sampleRate = LazyFactory.create(ConstantArrayLookup.getEntry(523));
	public static final LazyValue fallback = LazyFactory.create(ConstantArrayLookup.getEntry(522));

	public static float getSampleRate() {
		// Throws ClassCastException if the lazy value is not a Number.
		return ((Number) sampleRate.getValue()).floatValue();
	}
}
