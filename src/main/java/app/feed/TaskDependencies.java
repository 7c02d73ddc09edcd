package app.feed;

/**
 * The start-up stages a task can be placed in. ProcessTypeMapper relies on the order: the task
 * stages in TaskType order (0-6), the request stages (7-11), then the service stages in TaskType
 * order (12 onwards).
 */
public enum TaskDependencies {
    TASK_APP_BACKGROUND,
    TASK_BACKGROUND,
    TASK_MAIN,
    TASK_BOOT_FINISH,
    TASK_IDLE,
    TASK_SPARSE,
    TASK_NOT_FEED,
    INFLATE,
    REQUEST_IDLE,
    REQUEST_SPARSE,
    REQUEST_NORMAL,
    REQUEST_P0,
    SERVICE_APP_BACKGROUND,
    SERVICE_BACKGROUND,
    SERVICE_MAIN,
    SERVICE_BOOT_FINISH,
    SERVICE_IDLE,
    SERVICE_SPARSE
}
