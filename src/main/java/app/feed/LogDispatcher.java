package app.feed;

/**
 * Receives the log lines the native video SDK hands back to the client and passes each to the
 * delegate set at engine init (LogDelegate), which routes it by level. Lines arriving before a
 * delegate is set are dropped.
 */
public final class LogDispatcher {
    public static volatile IntStringCallback delegate;

    private LogDispatcher() {
    }

    /** The flag marks lines the SDK asked to keep locally; every line goes to the delegate. */
    public static void logToLocal(int level, String message, boolean keepLocal) {
        IntStringCallback target = delegate;
        if (target != null) {
            target.onEvent(level, message);
        }
    }
}
