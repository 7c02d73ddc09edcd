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
    TTHardCode
}
