package app.feed;

/**
 * Plain stand-in for the crash SDK's report worker, built for a session right after it is created
 * (CrashSessionReportTask, GroupReportTask): its job uploads the reports the session left to the SDK's
 * collection server. No such server reaches this project, so the job sends nothing.
 */
public final class ReportWorker {
    public final SessionInfo session;
    public final Job job;

    public ReportWorker(SessionInfo session) {
        this.session = session;
        this.job = new Job();
    }

    /** The upload of the session's reports. */
    public final class Job {
        public final void execute() {
        }
    }
}
