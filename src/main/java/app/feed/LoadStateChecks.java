/*
 * Holds the current load state as a volatile int shared across threads and tests it against the
 * LoadState numbers.
 */
package app.feed;

/**
 * 当前加载状态及其判断。
 */
public final class LoadStateChecks {
    /**
     * Starts at 1, which is LoadState.IDLE.
     */
    public static volatile int state = 1;

    /** 是否处于请求中。 */
    public static boolean isRequesting() {
        return state == 2 || state == 3 || state == 4;
    }

    /** 是否处于请求中或请求失败。 */
    public static boolean isBusyOrFailed() {
        return state == 2 || state == 3 || state == 4 || state == 5;
    }
}
