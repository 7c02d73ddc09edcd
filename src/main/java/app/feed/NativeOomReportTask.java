package app.feed;

/**
 * Writes one native OOM report found by the crash scan off the main thread, to the Java report
 * directory.
 */
public final class NativeOomReportTask implements Runnable {
    public final AppSessionInfo session;
    public final ReportBodyProvider event;

    public NativeOomReportTask(AppSessionInfo session, ReportBodyProvider event) {
        this.session = session;
        this.event = event;
    }

    @Override
    public void run() {
        NativeHeapState.writeReport(session, event, CrashPaths.instance.javaDir);
    }
}
