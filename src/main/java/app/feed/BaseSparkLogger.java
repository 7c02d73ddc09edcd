/*
 * Base SparkLogger whose level methods drop every message, so subclasses override only the ones
 * they need.
 */
package app.feed;

public abstract class BaseSparkLogger implements SparkLogger {
    /**
     * This is the threshold for isLoggable, which ignores the log type here: any level of 4 or
     * above passes.
     */
    public int minLevel = 4;

    public int getLevel() {
        return 2;
    }

    @Override
    public void verbose(String tag, String msg) {
    }

    @Override
    public boolean isLoggable(int type, int level) {
        return this.minLevel <= level;
    }

    @Override
    public void debug(String tag, String msg) {
    }

    @Override
    public void info(String tag, String msg) {
    }

    @Override
    public void warn(String tag, String msg) {
    }

    @Override
    public void error(String tag, String msg) {
    }
}
