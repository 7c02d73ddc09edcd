package app.feed;

import android.content.SharedPreferences;
import android.util.Pair;

/**
 * The measurement settings kept in shared preferences: whether to use the remote service, the
 * stored measurement switch, the app instance id and the health monitor sample.
 */
public final class MeasurementPreferences extends MeasurementBase {
    /** Stands for "no health value" where a pair is expected. */
    public static final Pair<String, Long> EMPTY_PAIR = new Pair<>("", 0L);

    public final SharedPreferences preferences;
    /** The sampled log entry reported with the service config once a window has passed. */
    public final TimedValuePreference healthMonitor;
    public final StringPreference appInstanceId;
    public boolean measurementPaused;

    public MeasurementPreferences(MeasurementManager manager) {
        super(manager);
        preferences = getContext().getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        // One day, the library's default sample period.
        healthMonitor = new TimedValuePreference(this, "health_monitor", 86400000L);
        appInstanceId = new StringPreference("app_instance_id");
    }

    public static SharedPreferences preferencesOf(MeasurementPreferences owner) {
        return owner.getPreferences();
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    public SharedPreferences getPreferences() {
        checkMainThread();
        commitSetting();
        return preferences;
    }

    /** Preferences are read and written only once this store is initialized. */
    public void commitSetting() {
        checkInitialized();
    }

    /** The stored use_service choice; null when none was stored. */
    public Boolean getFlag() {
        SharedPreferences prefs = getPreferences();
        return prefs.contains("use_service") ? prefs.getBoolean("use_service", false) : null;
    }

    /** The stored measurement switch; null when none was stored. */
    public Boolean getCachedValue() {
        SharedPreferences prefs = getPreferences();
        return prefs.contains("measurement_enabled") ? prefs.getBoolean("measurement_enabled", true) : null;
    }

    /** The stored measurement switch, or the given default when none was stored. */
    public boolean applyDefault(boolean enabled) {
        return getPreferences().getBoolean("measurement_enabled", enabled);
    }

    /** A string kept under one key. */
    public final class StringPreference {
        public final String key;

        StringPreference(String key) {
            this.key = key;
        }

        public String get() {
            return getPreferences().getString(key, null);
        }

        public void set(String value) {
            getPreferences().edit().putString(key, value).apply();
        }
    }
}
