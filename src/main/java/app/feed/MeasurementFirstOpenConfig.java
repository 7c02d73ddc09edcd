package app.feed;

import android.content.SharedPreferences;

/**
 * Values the measurement library keeps across runs in its preferences; storedTimestamp is the
 * time of the app's first open (0 while none is stored).
 */
public final class MeasurementFirstOpenConfig extends BaseManager {
    public final LongValue storedTimestamp = new LongValue("first_open_time", 0L);

    public MeasurementFirstOpenConfig(MeasurementManager manager) {
        super(manager);
    }

    @Override
    public boolean shouldSkipInit() {
        return false;
    }

    /** A long kept in the measurement preferences under key. */
    public final class LongValue {
        public final String key;
        public final long defaultValue;

        LongValue(String key, long defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public Long get() {
            return manager.getAnalytics().getPreferences().getLong(key, defaultValue);
        }

        public void set(long value) {
            SharedPreferences.Editor editor = manager.getAnalytics().getPreferences().edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }
}
