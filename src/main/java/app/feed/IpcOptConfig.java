package app.feed;

/**
 * The "ipc_opt" experiment: whether display information is served from a cache instead of a call
 * to the system service each time; stored as "ipc_opt_display_info" for the next start.
 */
public final class IpcOptConfig {
    public boolean displayInfo;
}
