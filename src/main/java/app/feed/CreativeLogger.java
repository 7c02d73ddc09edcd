package app.feed;

/**
 * The creative-tool log with a caller tag, written as "[tag] message" under the one "creative-tool" tag.
 */
public final class CreativeLogger {

    // ── info 重载 ────────────────────────────────────────────────────────────

    /**
     * The tag argument never becomes the Log tag, which stays "creative-tool". It is put in front
     * of the message instead: tag "net" and msg "ok" log "[net] ok".
     */
    public static void info(String tag, String msg) {
        if (!LogcatLogger.enabled) return;
        LogcatLogger.log(android.util.Log.INFO, "creative-tool", "[" + tag + "] " + msg);
    }

    // ── debug 重载 ───────────────────────────────────────────────────────────

    public static void debug(String tag, String msg) {
        if (!LogcatLogger.enabled) return;
        LogcatLogger.log(android.util.Log.DEBUG, "creative-tool", "[" + tag + "] " + msg);
    }

    // ── warn 重载 ────────────────────────────────────────────────────────────

    public static void warn(String tag, String msg) {
        if (!LogcatLogger.enabled) return;
        LogcatLogger.log(android.util.Log.WARN, "creative-tool", "[" + tag + "] " + msg);
    }

    // ── error 重载 ───────────────────────────────────────────────────────────

    // 此重载以 INFO 级别输出
    public static void error(String tag, String msg) {
        if (!LogcatLogger.enabled) return;
        LogcatLogger.log(android.util.Log.INFO, "creative-tool", "[" + tag + "] " + msg);
    }

}
