package app.feed;

import android.util.Log;

/**
 * 日志工具，统一使用 "creative-tool" 标签；仅在 Logger6 开启时输出。
 */
public final class Logger3 {

    // ── info 重载 ────────────────────────────────────────────────────────────

    public static void info(String msg) {
        // Checked before anything else so that nothing is logged, and no message string is built,
        // while Logger6 is off.
        if (!Logger6.enabled) return;
        Logger6.log(android.util.Log.INFO, "creative-tool", msg);
    }

    /**
     * The tag argument never becomes the Log tag, which stays "creative-tool". It is put in front
     * of the message instead: tag "net" and msg "ok" log "[net] ok".
     */
    public static void info(String tag, String msg) {
        if (!Logger6.enabled) return;
        Logger6.log(android.util.Log.INFO, "creative-tool", "[" + tag + "] " + msg);
    }

    // ── debug 重载 ───────────────────────────────────────────────────────────

    public static void debug(String msg) {
        if (!Logger6.enabled) return;
        Logger6.log(android.util.Log.DEBUG, "creative-tool", msg);
    }

    public static void debug(String tag, String msg) {
        if (!Logger6.enabled) return;
        Logger6.log(android.util.Log.DEBUG, "creative-tool", "[" + tag + "] " + msg);
    }

    // ── warn 重载 ────────────────────────────────────────────────────────────

    public static void warn(String msg) {
        if (!Logger6.enabled) return;
        Logger6.log(android.util.Log.WARN, "creative-tool", msg);
    }

    public static void warn(String tag, String msg) {
        if (!Logger6.enabled) return;
        Logger6.log(android.util.Log.WARN, "creative-tool", "[" + tag + "] " + msg);
    }

    // ── error 重载 ───────────────────────────────────────────────────────────

    public static void error(String msg) {
        if (!Logger6.enabled) return;
        Logger6.log(android.util.Log.ERROR, "creative-tool", msg);
    }

    // 此重载以 INFO 级别输出
    public static void error(String tag, String msg) {
        if (!Logger6.enabled) return;
        Logger6.log(android.util.Log.INFO, "creative-tool", "[" + tag + "] " + msg);
    }

    /**
     * Logs the full stack trace text at ERROR level.
     */
    public static void error(Throwable t) {
        if (!Logger6.enabled) return;
        Logger6.log(android.util.Log.ERROR, "creative-tool", android.util.Log.getStackTraceString(t));
    }
}
