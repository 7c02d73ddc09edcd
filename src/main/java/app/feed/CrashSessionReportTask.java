/*
 * Builds a ReportWorker for the given plain session on a pool thread and executes its job.
 */
package app.feed;

public final class CrashSessionReportTask implements Runnable {
    public SessionInfo session;

    public CrashSessionReportTask(SessionInfo sessionInfo) {
        this.session = sessionInfo;
    }

    @Override
    public final void run() {
        SessionInfo sessionInfo = this.session;
        new ReportWorker(sessionInfo).job.execute();
    }
}
