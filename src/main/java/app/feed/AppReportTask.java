/*
 * Builds an AppReportWorker for the held app session on a pool thread and executes its job.
 */
package app.feed;

public final class AppReportTask implements Runnable {
    public AppSessionInfo session;

    public AppReportTask(AppSessionInfo appSessionInfo) {
        this.session = appSessionInfo;
    }

    @Override
    public final void run() {
        AppSessionInfo sessionInfo = this.session;
        new AppReportWorker(sessionInfo).job.execute();
    }
}
