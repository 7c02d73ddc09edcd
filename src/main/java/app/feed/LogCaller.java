/*
 * Binds a fixed level, sensitivity flag and posting flag to AppLogger.log, so that call sites pass
 * only a message and up to three parameters. Parameter slots left unused are passed as null.
 */
package app.feed;

public final class LogCaller {
    public final AppLogger logger;
    public final int level;
    public final boolean sensitive;
    /**
     * Passed as log's shouldThrottle argument; when it is true the message is never posted as a
     * LogEntryTask.
     */
    public final boolean withStackTrace;

    public LogCaller(AppLogger appLogger, int level, boolean sensitive, boolean withStackTrace) {
        logger = appLogger;
        this.level = level;
        this.sensitive = sensitive;
        this.withStackTrace = withStackTrace;
    }

    public final void log(String s) {
        logger.log(level, sensitive, withStackTrace, s, null, null, null);
    }

    public final void log(String s, Object o) {
        logger.log(level, sensitive, withStackTrace, s, o, null, null);
    }

    public final void log(String s, Object o, Object p2) {
        logger.log(level, sensitive, withStackTrace, s, o, p2, null);
    }

    public final void log(String s, Object o, Object p2, Object p3) {
        logger.log(level, sensitive, withStackTrace, s, o, p2, p3);
    }
}
