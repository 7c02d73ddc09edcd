package app.feed;

/** Debug log of the page framework (fragments, their view models), through the app's logger. */
public final class RiggerLogger {
    public static final RiggerLogger INSTANCE = new RiggerLogger();

    private RiggerLogger() {
    }

    public static void log(String tag, String message) {
        LevelFilteredLogger logger = LoggerHolder.logger;
        if (logger != null) {
            logger.d(tag, message);
        }
    }
}
