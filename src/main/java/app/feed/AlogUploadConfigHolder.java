/*
 * Holds a singleton and a shared ConfigManager; loading the class constructs a ConfigBootstrap and
 * clears cachedTag, and the setter stores the URL on CrashReportUploadInfo's singleton.
 */
package app.feed;

import com.bytedance.crash.runtime.ConfigManager;

public final class AlogUploadConfigHolder {
    public static final AlogUploadConfigHolder INSTANCE = new AlogUploadConfigHolder();
    public static final ConfigManager configManager = new ConfigManager();
    public static volatile String cachedTag;

    static {
        new ConfigBootstrap();
        cachedTag = null;
    }

    /** Sets the URL the ALog files are uploaded to (CrashReportUploadInfo.alogUploadUrl). */
    public void setAlogUploadUrl(String url) {
        CrashReportUploadInfo.INSTANCE.alogUploadUrl = url;
    }
}
