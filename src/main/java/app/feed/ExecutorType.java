package app.feed;

/**
 * The network stack's executors (requests, HTTP DNS work and its IO, files), and the plain fixed
 * pool.
 */
public enum ExecutorType {
    NETWORK,
    HTTPDNS_EXECUTE,
    HTTPDNS_IO,
    FILE,
    FIXED
}
