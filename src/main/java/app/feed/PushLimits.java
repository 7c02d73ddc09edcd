package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.annotations.SerializedName;

/**
 * Limits of the local push, from the "local_push_setting" setting, read once when the class
 * loads; a missing setting or field keeps the default shown here.
 */
public final class PushLimits {
    /** The "local_push_setting" object as the server sends it. */
    public static final class Setting {
        @SerializedName("max_show_count")
        public int maxShowCount = 3;
        @SerializedName("activated_cool_down_ms")
        public long activatedCoolDownMs = 30L * 60 * 1000;
        @SerializedName("start_hour")
        public int startHour = 8;
        @SerializedName("end_hour")
        public int endHour = 22;
        @SerializedName("showing_timeout_ms")
        public long showingTimeoutMs = 24L * 60 * 60 * 1000;
        @SerializedName("retry_delay_ms")
        public long retryDelayMs = 5L * 60 * 1000;
    }

    public static final Setting setting = load();

    /** Pushes shown at most at once. */
    public static final int maxShowCount = setting.maxShowCount;
    /** No local push this soon after the app was last opened. */
    public static final long activatedCoolDownMs = setting.activatedCoolDownMs;
    /** Hours of the day (start inclusive, end exclusive) in which local pushes may show. */
    public static final int startHour = setting.startHour;
    public static final int endHour = setting.endHour;
    /** A push shown longer than this counts as stale. */
    public static final long showingTimeoutMs = setting.showingTimeoutMs;
    /** Delay before a blocked check may run again. */
    public static final long retryDelayMs = setting.retryDelayMs;

    private static Setting load() {
        Setting value = (Setting) SettingsManager.getInstance().getSettingOrDefault("local_push_setting", Setting.class, null);
        return value != null ? value : new Setting();
    }

    private PushLimits() {
    }
}
