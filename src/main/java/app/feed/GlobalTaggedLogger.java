/*
 * Keeps a static reference to the most recently built subclass and forwards the static log calls
 * to it. Calls made while no instance exists do nothing.
 */
package app.feed;

/**
 * Global static holder for the log sink.
 */
public abstract class GlobalTaggedLogger implements TaggedLogSink {

    public GlobalTaggedLogger() {
        // Every construction replaces the global instance, so the last subclass built receives all
        // logs.
        instance = this;
    }

    public static GlobalTaggedLogger instance;

    public static void logInfo(String tag, String message) {
        // The field is read into a local once, so the null check and the call use the same
        // reference.
        GlobalTaggedLogger logger = instance;
        if (logger != null) {
            logger.info(tag, message);
        }
    }

    public static void logError(String tag, String message, Throwable error) {
        GlobalTaggedLogger logger = instance;
        if (logger != null) {
            logger.error(tag, message, error);
        }
    }

    public static void logThrowable(String tag, Throwable error) {
        GlobalTaggedLogger logger = instance;
        if (logger != null) {
            logger.throwable(tag, error);
        }
    }

    public static void logWarn(String tag, String message) {
        GlobalTaggedLogger logger = instance;
        if (logger != null) {
            logger.warn(tag, message);
        }
    }

    public static void logVerbose(String tag, String message) {
        GlobalTaggedLogger logger = instance;
        if (logger != null) {
            logger.verbose(tag, message);
        }
    }

}
