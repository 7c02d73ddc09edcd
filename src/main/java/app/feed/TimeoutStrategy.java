/*
 * Ways a request's lifetime ends, read by the scheduler and timeout task.
 */
package app.feed;

public enum TimeoutStrategy {
    USE_PROVIDERS, // 由provider定制超时策略

    USE_OURS, // 超时时间由我们定制

    USER_CANCEL,

    ONE_TIME, // 单次调用

    ETERNAL,
}
