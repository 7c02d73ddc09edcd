/*
 * Sends log lines to MonitorLogger. Each level method joins tag and message as "tag_msg" and logs
 * it under that level's LogTag, using defaultTag as the tag. isLoggable filters by log type. The
 * constructor captures the native ALog write function address when ALog can supply it.
 */
package app.feed;

import android.util.AndroidRuntimeException;

import com.ss.android.agilelogger.ALog;

public final class ALogSparkLogger extends BaseSparkLogger {
    /**
     * This field is static, so the latest successful lookup from any logger sets it for all of
     * them; it stays 0 if no lookup succeeds.
     */
    public static long aLogFuncAddr;
    public static String defaultTag;

    public ALogSparkLogger() {
        try {
            aLogFuncAddr = ALog.getALogSimpleWriteFuncAddr();
        } catch (Throwable e) {
            // The caught Throwable is not rethrown, and the printed trace belongs to this new
            // exception rather than the caught one.
            AndroidRuntimeException exception = new AndroidRuntimeException("");
            exception.printStackTrace();
        }
    }

    @Override
    public final int getLevel() {
        return 1;
    }

    @Override
    public final void verbose(String tag, String msg) {
        StringBuilder sb = new StringBuilder();
        // For example, verbose("Net", "ok") logs "Net_ok".
        MonitorLogger.INSTANCE.log(sb.append(tag).append("_").append(msg).toString(), LogTag.VERBOSE, defaultTag);
    }

    @Override
    public final boolean isLoggable(int type, int level) {
        // Java logs pass at minLevel (4 unless changed) or above, and native logs pass only at
        // level 8. With minLevel 4, (JAVA, 3) is false, (JAVA, 5) is true and (NATIVE, 5) is
        // false.
        return (type == LogType.JAVA && level >= this.minLevel) || (type == LogType.NATIVE && level == 8);
    }

    @Override
    public final void debug(String tag, String msg) {
        StringBuilder sb = new StringBuilder();
        MonitorLogger.INSTANCE.log(sb.append(tag).append("_").append(msg).toString(), LogTag.DEBUG, defaultTag);
    }

    @Override
    public final void info(String tag, String msg) {
        StringBuilder sb = new StringBuilder();
        MonitorLogger.INSTANCE.log(sb.append(tag).append("_").append(msg).toString(), LogTag.INFO, defaultTag);
    }

    @Override
    public final void warn(String tag, String msg) {
        StringBuilder sb = new StringBuilder();
        MonitorLogger.INSTANCE.log(sb.append(tag).append("_").append(msg).toString(), LogTag.WARN, defaultTag);
    }

    @Override
    public final void error(String tag, String msg) {
        StringBuilder sb = new StringBuilder();
        MonitorLogger.INSTANCE.log(sb.append(tag).append("_").append(msg).toString(), LogTag.ERROR, defaultTag);
    }

    static {
        defaultTag = "Lynx";
    }
}
