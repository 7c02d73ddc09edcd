package app.feed;

/**
 * What made the network config (TNC) be fetched or applied: server push, polling, an error,
 * the cache, another process, a port retry, the built-in default, or unknown.
 */
public enum TncTriggerType {
    UNKNOWN,
    TTSERVER,
    TTTNC,
    TTPOLL,
    TTERROR,
    TTCACHE,
    TTOTHERPROCESS,
    PORTRETRY,
    TTHardCode;

    /**
     * The trigger's number, as URLDispatcher.onServerConfigChanged and the "tnc_src" query
     * parameter take it. No other numbering of the triggers is in the tree, so it is the
     * trigger's position in this list (UNKNOWN 0, TTSERVER 1, ...).
     */
    public final int mValue = ordinal();
}
