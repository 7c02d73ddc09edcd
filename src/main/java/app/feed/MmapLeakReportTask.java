package app.feed;

import java.io.File;

/**
 * Writes one mmap leak report found by the crash scan off the main thread, with the flag of its
 * own log directory.
 */
public final class MmapLeakReportTask implements Runnable {
    public final AppSessionInfo session;
    public final ReportBodyProvider event;
    public final File reportDir;

    public MmapLeakReportTask(AppSessionInfo session, ReportBodyProvider event, File reportDir) {
        this.session = session;
        this.event = event;
        this.reportDir = reportDir;
    }

    @Override
    public void run() {
        VmMonitor.writeReport(session, event, reportDir);
    }
}
