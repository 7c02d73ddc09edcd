package app.feed;

public final class LoggerHolder {
    /**
     * global and mutable; starts as a NoOpLogger, so nothing is output until it is replaced.
     */
    public static Logger3 logger;

    static {
        logger = new NoOpLogger();
    }
}
