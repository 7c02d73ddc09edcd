/*
 * Builds a ReportWorker for a ScopedSessionInfo on a pool thread and executes its job, as for
 * plain sessions.
 */
package app.feed;

public final class GroupReportTask implements Runnable {
    public ScopedSessionInfo session;

    public GroupReportTask(ScopedSessionInfo scopedSessionInfo) {
        this.session = scopedSessionInfo;
    }

    @Override
    public final void run() {
        ScopedSessionInfo sessionInfo = this.session;
        new ReportWorker(sessionInfo).job.execute();
    }
}
