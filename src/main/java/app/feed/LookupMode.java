package app.feed;

/**
 * The ways a host name is resolved: the HTTP DNS service, the raced DNS, the system resolver
 * (PROC), and the preferred or backup IPs from the config.
 */
public enum LookupMode {
    HTTPDNS,
    TT_RACE_DNS,
    PROC,
    PREFER_IP,
    BACKUP_IP
}
