package app.feed;

public final class ReportTask implements Runnable {

    public ReportRequest request;
    public ReportData data;

    public ReportTask(ReportRequest request, ReportData data) {
        this.request = request;
        this.data = data;
    }

    @Override
    public final void run() {
        // nativeDir is read when the task runs, not when it is created.
        ReportDispatcher.writeNativeReport(request, data, CrashPaths.instance.nativeDir);
    }
}
