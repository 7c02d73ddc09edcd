package app.feed;

/**
 * The cache switch of the ipc net option, read from the "opt_net_info" value that the previous
 * start stored, so it holds in every process from the first lookup.
 */
public final class NetworkCacheGate {
    private static volatile Boolean enabled;

    public static boolean isEnabled() {
        if (enabled == null) {
            enabled = KeyValueStore.getPrefs().getBoolean("opt_net_info", false);
        }
        return enabled;
    }

    /** Sets the switch for this process from the setting, without waiting for the next start. */
    public static void update(CommonPoolConfig config) {
        enabled = config.enabled;
    }
}
