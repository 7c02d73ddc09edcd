/*
 * Logging interface with one method per level, plus isLoggable for a given log type and level.
 */
package app.feed;

public interface SparkLogger {
    void error(String tag, String msg);

    void warn(String tag, String msg);

    void info(String tag, String msg);

    void debug(String tag, String msg);

    void verbose(String tag, String msg);

    boolean isLoggable(int type, int level);
}
