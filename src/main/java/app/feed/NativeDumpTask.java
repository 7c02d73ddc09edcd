/*
 * Runnable that sends a native custom report for the given session, looking up the native heap
 * directory for the flag file when it runs rather than when it is built.
 */
package app.feed;

public final class NativeDumpTask implements Runnable {
    public AppSessionInfo crashData;
    public ReportBodyProvider reportBody;

    public NativeDumpTask(AppSessionInfo crashData, ReportBodyProvider reportBody) {
        this.crashData = crashData;
        this.reportBody = reportBody;
    }

    @Override
    public final void run() {
        NativeHeapState.writeReport(crashData, reportBody, CrashPaths.instance.nativeHeapDir);
    }
}
