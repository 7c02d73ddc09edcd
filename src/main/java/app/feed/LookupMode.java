package app.feed;

/**
 * The ways a host name is resolved: the HTTP DNS service, the raced DNS, the system resolver
 * (PROC), the preferred or backup IPs from the config, and the cache of earlier answers.
 */
public enum LookupMode {
    CACHE_LOOKUP,
    HTTPDNS,
    TT_RACE_DNS,
    PROC,
    PREFER_IP,
    BACKUP_IP;

    /** The name reported in DNS logs: the constant's name in lower case. */
    public final String label = name().toLowerCase(java.util.Locale.ROOT);
}
