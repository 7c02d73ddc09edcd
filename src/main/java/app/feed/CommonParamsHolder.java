package app.feed;

/**
 * The common parameters registered with the crash reporter. Nothing in this build registers them;
 * while they are null, the log upload is skipped (AlogUploadTask).
 */
public final class CommonParamsHolder {
    public static volatile CrashCommonParams params;

    private CommonParamsHolder() {
    }
}
