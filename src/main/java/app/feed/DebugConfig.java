package app.feed;

/** Whether debug behaviour (extra network checks and logs) is on; set at start-up from the ipc options. */
public final class DebugConfig {
    public static boolean enabled;

    private DebugConfig() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
