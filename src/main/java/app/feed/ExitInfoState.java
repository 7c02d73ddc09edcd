/*
 * Process-wide static strings that ExitInfoCollector fills for each exit with fields parsed from
 * ApplicationExitInfo text, plus defaults for the device fields. memoryRange sorts a memory-size
 * string into a labelled bucket and isAndroidROrLater gates the exit-reason API. The parsed fields
 * are shared by all callers, so the collector clears them before each exit.
 */
package app.feed;

import android.os.Build;

public final class ExitInfoState {
    public static String rom = "UNKOWN";
    public static String ram = "UNKOWN";
    public static String cpuLoad = "0";
    public static String batteryLevel = "0";
    /**
     * Null means nothing was parsed, and ExitInfoCollector then uses the ApplicationExitInfo
     * getter instead. Values stay raw text and are turned into ints only where a name lookup needs
     * them.
     */
    public static String processName = null;
    public static String reasonCode = null;
    public static String subReasonCode = null;
    public static String status = null;
    public static String importance = null;
    public static String pss = null;
    public static String rss = null;
    public static String description = null;

    public static String memoryRange(String rssStr) {
        try {
            // Null, "0" and "0.00" count as a missing value, not as zero.
            if (rssStr == null || "0.00".equals(rssStr) || "0".equals(rssStr)) {
                return "not obtained";
            }
            // Expects a whole number followed by MB: "250MB" gives 250, while "1.5MB" or text
            // without MB throws and returns "invalid".
            Long rss = Long.parseLong(rssStr.substring(0, rssStr.indexOf("MB")));
            // Each bucket includes its upper bound, so 30 falls in the first and 31 in the next;
            // values below 1, such as "0MB", give "< 1MB", and values above 8000 give ">8G".
            if (rss.longValue() >= 1) {
                if (rss.longValue() <= 30) {
                    return "[1~30MB]";
                }
                if (rss.longValue() > 30 && rss.longValue() <= 60) {
                    return "(30~100MB]";
                }
                if (rss.longValue() > 60 && rss.longValue() <= 100) {
                    return "(60~100MB]";
                }
                if (rss.longValue() > 100 && rss.longValue() <= 200) {
                    return "(100~200MB]";
                }
                if (rss.longValue() > 200 && rss.longValue() <= 300) {
                    return "(200~300MB]";
                }
                if (rss.longValue() > 300 && rss.longValue() <= 400) {
                    return "(300~400MB]";
                }
                if (rss.longValue() > 400 && rss.longValue() <= 500) {
                    return "(400~500MB]";
                }
                if (rss.longValue() > 500 && rss.longValue() <= 600) {
                    return "(500~600MB]";
                }
                if (rss.longValue() > 600 && rss.longValue() <= 700) {
                    return "(600~700MB]";
                }
                if (rss.longValue() > 700 && rss.longValue() <= 800) {
                    return "(700~800MB]";
                }
                if (rss.longValue() > 800 && rss.longValue() <= 900) {
                    return "(800~900MB]";
                }
                if (rss.longValue() > 900 && rss.longValue() <= 1000) {
                    return "(900~1000MB]";
                }
                if (rss.longValue() > 1000 && rss.longValue() <= 1500) {
                    return "(1GB~1.5GB]";
                }
                if (rss.longValue() > 1500 && rss.longValue() <= 2000) {
                    return "(1.5GB~2GB]";
                }
                if (rss.longValue() > 2000 && rss.longValue() <= 3000) {
                    return "(2GB~3GB]";
                }
                if (rss.longValue() > 3000 && rss.longValue() <= 4000) {
                    return "(3GB~4GB]";
                }
                if (rss.longValue() > 4000 && rss.longValue() <= 6000) {
                    return "(4GB~6GB]";
                }
                if (rss.longValue() > 6000 && rss.longValue() <= 8000) {
                    return "(6GB~8GB]";
                }
                return ">8G";
            }
            return "< 1MB";
        } catch (Throwable e) {
            return "invalid";
        }
    }

    public static boolean isAndroidROrLater() {
        // Build.VERSION_CODES.R is API level 30.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

}
