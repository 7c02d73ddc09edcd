package app.feed;

/** Whether the "direct_share_enabled" setting is on (off when unset). */
public final class DirectShareGate {
    private DirectShareGate() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "direct_share_enabled", false);
    }
}
