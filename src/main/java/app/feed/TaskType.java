package app.feed;

/**
 * Each value selects its own TaskTypePoolExecutor and becomes part of its thread names. The first seven
 * are the start-up task kinds of Lego, whose ordinals match the first seven TaskDependencies
 * stages (and, offset by 12, the service stages).
 */
public enum TaskType {
    APP_BACKGROUND,
    BACKGROUND,
    MAIN,
    BOOT_FINISH,
    IDLE,
    SPARSE,
    NOT_FEED,
    NETWORK,
    HTTPDNS_IO,
    HTTPDNS_EXECUTE,
    HTTPDNS_TIMER,
    FILE
}
