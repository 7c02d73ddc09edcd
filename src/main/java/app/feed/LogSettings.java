package app.feed;

/**
 * Process-wide log level mode read by AppLogger.isLoggable: 1 lets info and above through for
 * every tag, 2 turns logging off, any other value (the default 0) leaves it to Log.isLoggable.
 */
public final class LogSettings {
    private static volatile int mode;

    private LogSettings() {
    }

    public static int getMode() {
        return mode;
    }

    public static void setMode(int value) {
        mode = value;
    }
}
