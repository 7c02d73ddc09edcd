package app.feed;

/**
 * The "ipc_net_opt" experiment: whether active-network lookups are served from a cache instead of
 * a call to the system service each time.
 */
public final class IpcNetOptConfig {
    /** The switch for the whole optimisation. */
    public boolean enabled;
    /** Also use the cache outside the main process. */
    public boolean fallback;
    /** Keep the last connected network info; stored as "opt_net_info" for the next start. */
    public boolean optNetInfo;
    /** Report a fresh lookup beside the cached network info each time the cache answers. */
    public boolean report;
}
