package app.feed;

/** Whether jank recording on the home page is turned off by the settings. On by default. */
public final class PrefChecker2 {
    private PrefChecker2() {
    }

    public static boolean isDisabled() {
        return ConfigManager2.getBoolean(true, "jank_monitor_disabled", false);
    }
}
