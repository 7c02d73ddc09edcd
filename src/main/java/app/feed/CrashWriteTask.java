/*
 * Runnable wrapper that defers VmMonitor.writeReport for one session, body provider and target
 * file until an executor runs it.
 */
package app.feed;

import java.io.File;

public final class CrashWriteTask implements Runnable {
    public AppSessionInfo data;
    public ReportBodyProvider reporter;
    public File file;

    public CrashWriteTask(AppSessionInfo crashData, ReportBodyProvider crashReportProvider, File file) {
        this.data = crashData;
        this.reporter = crashReportProvider;
        this.file = file;
    }

    @Override
    public final void run() {
        VmMonitor.writeReport(data, reporter, file);
    }
}
