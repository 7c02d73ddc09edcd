package app.feed;

public final class PowerSnapshot {
    public static long snapshotTime;
    public static float startBatteryLevel;
    public static boolean isFirstMeasurement = true;
    public static boolean isFirstSample;
    /** Whether the app was in the background when the power tracker last started. */
    public static boolean isBackground;

    /* Records the charging state, battery level and time of this snapshot. */
    public static void snapshot() {
        // True only when the battery is not charging at snapshot time.
        isFirstMeasurement = !BatteryMonitor.isCharging;
        startBatteryLevel = BatteryMonitor.batteryLevel;
        snapshotTime = System.currentTimeMillis();
    }
}
