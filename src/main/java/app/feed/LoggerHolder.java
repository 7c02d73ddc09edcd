/*
 * Holds the shared logger, a NoOpLogger set at class load until replaced.
 */
package app.feed;

public final class LoggerHolder {
    public static LevelFilteredLogger logger;

    static {
        logger = new NoOpLogger();
    }
}
