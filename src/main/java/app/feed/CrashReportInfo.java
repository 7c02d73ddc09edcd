/*
 * Holds the details of one crash report: the session data and log file are set by the constructor,
 * while process, thread, build, device, SDK, channel and upload fields are left null for callers
 * to assign.
 */
package app.feed;

import java.io.File;

public final class CrashReportInfo {
    public AppSessionInfo crashData;
    public String processName;
    /** The crashing thread's name, read from the tombstone's "name:" field. */
    public String threadName;
    public String versionName;
    public String buildId;
    public String deviceId;
    public String sdkVersion;
    public String channel;
    public String uploadUrl;
    public File logFile;

    public CrashReportInfo(AppSessionInfo crashData, File logFile) {
        this.logFile = logFile;
        this.crashData = crashData;
    }
}
