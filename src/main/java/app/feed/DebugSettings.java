package app.feed;

/** Whether the "debug_settings_enabled" setting is on (off when unset). */
public final class DebugSettings {
    private DebugSettings() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "debug_settings_enabled", false);
    }
}
