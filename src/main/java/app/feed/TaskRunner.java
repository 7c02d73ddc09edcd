package app.feed;

public class TaskRunner {
    /**
     * Runs only valid requests, but always removes the request from tasks and keys under the
     * manager lock, even when the run was skipped.
     */
    public static Object runTask(Request2 request) {
        Object result = null;
        if (ReportManager.getInstance().isValid(request)) {
            if (!request.expired) {
                result = ReportManager.getInstance().run(request);
            } else {
                result = ReportManager.getInstance().runExpired(request);
            }
        }

        // release
        TaskManager manager = ManagerHolder.INSTANCE;
        manager.lock.lock();
        try {
            manager.tasks.remove(request);
            manager.keys.remove(request.key);
        } finally {
            manager.lock.unlock();
        }
        return result;
    }
}
