package app.feed;

public class TaskRunner {
    /** Runs the work on the main thread (posted, so a background caller does not wait for it). */
    public static void run(Runnable work) {
        TaskExecutor.UI_THREAD_EXECUTOR.execute(work);
    }

    /**
     * Runs only valid requests, but always removes the request from tasks and keys under the
     * manager lock, even when the run was skipped.
     */
    public static Object runTask(VboostCapabilityRequest request) {
        Object result = null;
        if (ReportManager.getInstance().isValid(request)) {
            if (!request.expired) {
                result = ReportManager.getInstance().run(request);
            } else {
                result = ReportManager.getInstance().runExpired(request);
            }
        }

        // release: with end true the request leaves both tasks and keys
        ManagerHolder.instance.release(request, true);
        return result;
    }
}
