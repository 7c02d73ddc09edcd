package app.feed;

/**
 * Where the crash reporter sends what it collects: the app id its report URLs carry, the
 * endpoint its report keys are built from, and the URL the ALog files are uploaded to.
 */
public final class CrashReportUploadInfo {
    public static final CrashReportUploadInfo INSTANCE = new CrashReportUploadInfo();
    public static final CrashReportUploadInfo instance = INSTANCE;

    public volatile String appId;
    public volatile String endpoint;
    public volatile String alogUploadUrl;

    private CrashReportUploadInfo() {
    }
}
