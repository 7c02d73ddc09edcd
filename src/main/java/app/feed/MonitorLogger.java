package app.feed;

import android.util.Log;

/**
 * The hybrid containers' logger: writes a message to the system log at the level of its LogTag
 * (D/DEBUG, I/INFO, W/WARN, E/ERROR, V/VERBOSE), under the given tag or "MonitorLogger".
 */
public final class MonitorLogger {
    public static final MonitorLogger INSTANCE = new MonitorLogger();
    public static final MonitorLogger DEFAULT = INSTANCE;

    public static void log(String msg, LogTag level, String tag) {
        int priority;
        switch (level == null ? 'D' : level.name().charAt(0)) {
            case 'V': priority = Log.VERBOSE; break;
            case 'I': priority = Log.INFO; break;
            case 'W': priority = Log.WARN; break;
            case 'E': priority = Log.ERROR; break;
            default: priority = Log.DEBUG;
        }
        Log.println(priority, tag == null || tag.isEmpty() ? "MonitorLogger" : tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        log(msg, LogTag.INFO, tag);
    }

    public static void warn(String tag, String msg) {
        log(msg, LogTag.WARN, tag);
    }

    public static void log(String msg) {
        log(msg, null, null);
    }

    /** The defaults form: bit 2 of mask defaults the level, bit 4 the tag. */
    public static void log$default(MonitorLogger logger, String msg, LogTag level, String tag, int mask, Object unused) {
        log(msg, (mask & 2) != 0 ? null : level, (mask & 4) != 0 ? null : tag);
    }
}
