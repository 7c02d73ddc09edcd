/*
 * Formats a clip duration for display and works out the long-video threshold in milliseconds. Both
 * methods branch on AllowLongVideoConfig. With long video allowed, durations over 60 seconds show
 * as minutes and seconds, and the threshold comes from "allow_long_video_threshold" capped at
 * 900000 ms. Otherwise durations show with one decimal, and the threshold is at least 180000 ms.
 */
package app.feed;

import android.content.Context;

import com.bytedance.ies.abmock.SettingsManager;
import com.zhiliaoapp.musically.tg.R;

import java.util.Arrays;
import java.util.Locale;

public final class VideoDurationLimits {
    static {
        DimensionUtils.dp2Px(56.0);
        DimensionUtils.dp2Px(60.0);
        DimensionUtils.dp2Px(30.0);
        DimensionUtils.dp2Px(35.0);
    }

    public static final String formatDuration(Context context, float durationSeconds) {
        if (AllowLongVideoConfig.isAllowLongVideo() && durationSeconds > 60.0f) {
            // The cast drops the fraction, so 125.7 seconds gives 2 minutes and 5 seconds,
            // formatted as "02:05".
            int duration = (int) durationSeconds;
            int minutes = duration / 60;
            int seconds = duration % 60;
            Locale mLocale = Locale.getDefault();
            String format = String.format(mLocale, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes)}, 1));
            String str = format + ":";
            Locale mLocale2 = Locale.getDefault();
            String format2 = String.format(mLocale2, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(seconds)}, 1));
            return context.getString(R.string.djj, str + format2);
        }
        // All other durations keep one rounded decimal: 12.34 becomes 12.3, written with the
        // default locale's separator.
        Object[] args = {Float.valueOf(durationSeconds)};
        String formatted = String.format(Locale.getDefault(), "%.1f", Arrays.copyOf(args, 1));
        return context.getResources().getString(R.string.dn2, formatted);
    }

    public static final long getLongVideoThresholdMs() {
        if (AllowLongVideoConfig.isAllowLongVideo()) {
            SettingsManager.L();
            // Taking the min against 900000 caps the setting, so 1200000 becomes 900000, while the
            // fallback 0 passes through as 0.
            long min = Math.min(Math.min(SettingsManager.L("allow_long_video_threshold", 0), 900000L), 900000L);
            return min;
        }
        SettingsManager.L();
        boolean longVideoPermitted = SettingsManager.L("long_video_permitted", false);
        if (longVideoPermitted) {
            SettingsManager.L();
            long leafLongValue = SettingsManager.L("long_video_threshold", 180000L);
            // Values below 180000 are raised to it, so 60000 yields 180000, while 300000 is kept.
            long threshold = leafLongValue < 180000L ? 180000L : leafLongValue;
            return threshold;
        }
        return 180000L;
    }
}
