/*
 * Runnable posted by AppLogger.log that stores a condensed log line in the analytics preferences.
 * On first use it sets the logger's device code and version. It formats the entry in sensitive
 * mode behind a prefix, truncates it to 1024 characters, and keeps one sampled entry plus a
 * running count in the health-monitor preference, so that each entry logged has a roughly equal
 * chance of being the stored one.
 */
package app.feed;

import android.content.SharedPreferences;

public final class LogEntryTask implements Runnable {
    public final AppLogger logger;
    public final int level;
    public final String message;
    public final Object param1;
    public final Object param2;
    public final Object param3;

    public LogEntryTask(AppLogger logger, int level, String message, Object p1, Object p2, Object p3) {
        this.logger = logger;
        this.level = level;
        this.message = message;
        param1 = p1;
        param2 = p2;
        param3 = p3;
    }

    @Override
    public final void run() {
        MeasurementPreferences analytics = logger.manager.getAnalytics();
        // Entries that arrive before the analytics preferences are initialized are dropped.
        if (!analytics.isInitialized()) {
            return;
        }
        // The device code is computed once per logger.
        if (logger.deviceTypeCode == 0) {
            if (logger.getAnalyticsConfig().isMainProcess()) {
                logger.checkInitialized();
                logger.deviceTypeCode = 'C';
            } else {
                logger.checkInitialized();
                logger.deviceTypeCode = 'c';
            }
        }

        // A negative version means unset, so the constant is assigned on the first entry.
        if (logger.logVersion < 0L) {
            logger.getAnalyticsConfig();
            logger.logVersion = 14710L;
        }

        // The level indexes this string, so levels 2 to 7 map to V, D, I, W, E, A, and 8 maps to
        // '?'.
        char levelCode = "01VDIWEA?".charAt(level);
        char deviceType = logger.deviceTypeCode;
        long version = logger.logVersion;
        String text = message;
        Object firstParam = param1;
        Object secondParam = param2;
        Object param3Obj = param3;
        String formattedLog = AppLogger.formatMessage(true, text, firstParam, secondParam, param3Obj);
        int formattedLength = String.valueOf(formattedLog).length();
        StringBuilder entryBuilder = new StringBuilder(24 + formattedLength);
        // A warning from the main process therefore starts like "2WC14710:", followed by the
        // sensitive-formatted message.
        entryBuilder.append("2");
        entryBuilder.append(levelCode);
        entryBuilder.append(deviceType);
        entryBuilder.append(version);
        entryBuilder.append(":");
        entryBuilder.append(formattedLog);
        String entry = entryBuilder.toString();
        String truncated;
        if (entry.length() > 1024) {
            truncated = entry.substring(0, 1024);
        } else {
            truncated = entry;
        }

        TimedValuePreference analyticsPreferenceKey = analytics.healthMonitor;
        analyticsPreferenceKey.owner.checkMainThread();
        long timestamp = analyticsPreferenceKey.getStartTime();
        // A zero start time means the preference has no start recorded yet, so reset() runs before
        // it is used.
        if (timestamp == 0L) {
            analyticsPreferenceKey.reset();
        }

        String value = truncated;
        if (truncated == null) {
            value = "";
        }

        long count = MeasurementPreferences.preferencesOf(analyticsPreferenceKey.owner).getLong(analyticsPreferenceKey.countKey, 0L);
        // The first entry is stored unconditionally, with the count set to 1.
        if (count <= 0L) {
            SharedPreferences.Editor editor = MeasurementPreferences.preferencesOf(analyticsPreferenceKey.owner).edit();
            editor.putString(analyticsPreferenceKey.valueKey, value);
            editor.putLong(analyticsPreferenceKey.countKey, 1L);
            editor.apply();
        } else {
            // the n-th entry replaces the stored one with a probability of about 1/n
            boolean replace;
            // Masking the sign bit gives a non-negative random value. For example, with count 3
            // the threshold is MAX_VALUE/4, so the fourth entry replaces the stored one about a
            // quarter of the time.
            if ((analyticsPreferenceKey.owner.getParcelUtils().getRandom().nextLong() & 9223372036854775807L) < Long.MAX_VALUE / (count + 1L)) {
                replace = true;
            } else {
                replace = false;
            }

            SharedPreferences.Editor editor = MeasurementPreferences.preferencesOf(analyticsPreferenceKey.owner).edit();
            if(replace) {
                editor.putString(analyticsPreferenceKey.valueKey, value);
            }
            // The count grows on every entry, whether or not the value was replaced.
            editor.putLong(analyticsPreferenceKey.countKey, 1L + count);
            editor.apply();
        }
    }
}
