package app.feed;

/** Whether the cached active-network lookup runs in this process, read from the config. */
public final class NetworkHookSwitch {
    private NetworkHookSwitch() {
    }

    public static boolean isOn() {
        return ConfigManager2.getBoolean(false, "network_info_hook_switch", false);
    }
}
