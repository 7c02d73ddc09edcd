package app.feed;

public final class ReportTask implements Runnable {

    public AppSessionInfo request;
    public ReportBodyProvider data;

    public ReportTask(AppSessionInfo request, ReportBodyProvider data) {
        this.request = request;
        this.data = data;
    }

    @Override
    public final void run() {
        // nativeDir is read when the task runs, not when it is created.
        XasanController.writeNativeReport(request, data, CrashPaths.instance.nativeDir);
    }
}
