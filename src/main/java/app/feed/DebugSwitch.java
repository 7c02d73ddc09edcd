package app.feed;

/** Whether the "debug_switch_enabled" setting is on (off when unset). */
public final class DebugSwitch {
    private DebugSwitch() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "debug_switch_enabled", false);
    }
}
