package app.feed;

/** Forces the cached active-network lookup on whatever the switch says, read from the config. */
public final class NetworkHookConfig {
    private NetworkHookConfig() {
    }

    public static boolean isForced() {
        return ConfigManager2.getBoolean(false, "network_info_hook_forced", false);
    }
}
