package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.annotations.SerializedName;

/**
 * Spacing of in-app pushes, from the "inner_push_interval_config" setting, read once when first
 * asked for; a missing setting or field keeps the default shown here.
 */
public final class PushIntervalConfig {
    /** Least time in ms between one in-app push being shown or switched off and the next. */
    @SerializedName("min_interval")
    public long minInterval = 10_000L;

    private static volatile PushIntervalConfig instance;

    public static PushIntervalConfig get() {
        if (instance == null) {
            PushIntervalConfig value = (PushIntervalConfig) SettingsManager.getInstance()
                    .getSettingOrDefault("inner_push_interval_config", PushIntervalConfig.class, null);
            instance = value != null ? value : new PushIntervalConfig();
        }
        return instance;
    }
}
