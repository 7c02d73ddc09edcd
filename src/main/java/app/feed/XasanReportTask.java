package app.feed;

/**
 * Writes one native-exception report found by the crash scan off the main thread, to the native
 * report directory.
 */
public final class XasanReportTask implements Runnable {
    public final AppSessionInfo session;
    public final ReportBodyProvider event;

    public XasanReportTask(AppSessionInfo session, ReportBodyProvider event) {
        this.session = session;
        this.event = event;
    }

    @Override
    public void run() {
        XasanController.writeNativeReport(session, event, CrashPaths.instance.nativeDir);
    }
}
