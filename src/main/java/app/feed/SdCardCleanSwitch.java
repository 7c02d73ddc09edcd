package app.feed;

/**
 * Whether the creative tool checks the shared storage before a record launch and cleans its
 * cache when no space is left. Off unless tools_sdcard_clean is configured true.
 */
public final class SdCardCleanSwitch {
    private SdCardCleanSwitch() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "tools_sdcard_clean", false);
    }
}
