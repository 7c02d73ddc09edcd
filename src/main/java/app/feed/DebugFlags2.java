package app.feed;

/** Debug switches of the settings cache: the memory cache, and logging of loaded values. */
public final class DebugFlags2 {
    private DebugFlags2() {
    }

    public static boolean isEnabled() {
        return DebugModeChecker.isDebugMode();
    }

    public static boolean isLogEnabled() {
        return DebugModeChecker.isDebugMode() && ConfigManager2.getBoolean(true, "settings_debug_log", false);
    }
}
