package app.feed;

/** Holds the "ipc_net_opt" experiment value, read once at start-up. */
public final class ConnectionGate {
    public static final IpcNetOptConfig defaultConfig = new IpcNetOptConfig();
    /** Null until the experiment has been read. */
    public static volatile IpcNetOptConfig option;

    public static IpcNetOptConfig getConfig() {
        IpcNetOptConfig current = option;
        return current != null ? current : defaultConfig;
    }

    /** Whether a process other than the main one skips the system call for the cache too. */
    public static boolean shouldBlock() {
        return getConfig().fallback;
    }
}
