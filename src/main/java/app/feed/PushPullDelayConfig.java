package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.annotations.SerializedName;

/**
 * How long, in seconds, the in-app push pull waits after each launch stage, from the
 * "in_app_push_pull_delay_time" setting, read once when first asked for. A missing setting or
 * field keeps the default shown here. The medium and long-term pulls share longDelay.
 */
public final class PushPullDelayConfig {
    @SerializedName("short_delay")
    public long shortDelay = 5L;

    @SerializedName("immediate_delay")
    public long immediateDelay = 1L;

    @SerializedName("long_delay")
    public long longDelay = 30L;

    private static volatile PushPullDelayConfig instance;

    public static PushPullDelayConfig getInstance() {
        if (instance == null) {
            PushPullDelayConfig value = (PushPullDelayConfig) SettingsManager.getInstance()
                    .getSettingOrDefault("in_app_push_pull_delay_time", PushPullDelayConfig.class, null);
            instance = value != null ? value : new PushPullDelayConfig();
        }
        return instance;
    }
}
