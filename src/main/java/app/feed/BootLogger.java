package app.feed;

import com.ss.android.ugc.aweme.logger.BootTypeReportTask;

public final class BootLogger {
    public static boolean enabled = true;
    /** Set once the home activity's first pause has registered its background listener. */
    public static boolean pauseReported;
    public static boolean hasBootRecord;
    /**
     * The time fields use -1 to mean unset. resetState puts them back to that value.
     */
    public static long backgroundTime = -1L;
    public static boolean exitReported;
    public static int exitType;
    public static boolean isBackgroundCheck;
    public static boolean isNewSession;
    public static long lastForegroundTime = -1L;
    public static long startTime = -1L;
    /** True until the first onCreate of the home activity in this process. */
    public static boolean coldStart = true;
    /** Set when the app returns from the background, so the next resume logs a warm start. */
    public static boolean pendingWarmStart;
    /** 1 cold, 2 warm, 3 warm start from the background. */
    public static int launchType;
    public static boolean restored;
    /** False when the launch came too soon after going to the background to count. */
    public static boolean valid;
    public static long interval = -1L;
    public static long sinceProcessStart = -1L;

    /** Uptime of the process start, in the clock of SystemClock.uptimeMillis. */
    public static long processStartTime() {
        return android.os.Process.getStartUptimeMillis();
    }

    /** launchType folds the restored flag in: 5 restored cold, 4 restored warm. */
    public static void logLaunch(int launchType) {
        reportBootType(launchType);
    }

    /**
     * Reads the key that setLastBackgroundTime writes. Returns -1 if nothing was ever stored.
     */
    public static final long getLastBackgroundTime() {
        return KeyValueStore.getInstance().getLong("boot_log_last_time_app_background", -1L);
    }

    /**
     * Only the stored value changes. The static exitType field is left as it is.
     */
    public static final void setExitType(int type) {
        KeyValueStore store = KeyValueStore.getInstance();
        store.storeInt("boot_log_exit_type", type);
    }

    public static void setLastBackgroundTime(long time) {
        KeyValueStore store = KeyValueStore.getInstance();
        store.storeLong("boot_log_last_time_app_background", time);
    }

    /**
     * Clears only the in-memory session fields. Stored values, exitType, hasBootRecord and
     * exitReported are kept.
     */
    public static void resetState() {
        isBackgroundCheck = false;
        isNewSession = true;
        startTime = -1L;
        lastForegroundTime = -1L;
        backgroundTime = -1L;
    }

    /**
     * The report runs inside the task given to TaskBuilder.dispatch, not directly here.
     */
    public static void reportBootType(int bootType) {
        TaskBuilder builder = new TaskBuilder();
        builder.addTask(new BootTypeReportTask(bootType));
        builder.dispatch();
    }

}
