package app.feed;

/**
 * Each value selects its own TaskExecutor2 and becomes part of its thread names.
 */
public enum TaskType {
    NETWORK,
    HTTPDNS_IO,
    HTTPDNS_EXECUTE,
    HTTPDNS_TIMER,
    FILE
}
