/*
 * Runs a task on the calling thread and logs its name after success. Any Exception goes to the
 * task's onExecFailed instead of being rethrown.
 */
package app.feed;

public final class PerformanceTaskRunner {
    public static final void runTask(PerformanceTask performanceTask) {
        try {
            performanceTask.execute();
            StringBuilder sb = new StringBuilder();
            sb.append("av-performance, Task = ");
            sb.append(performanceTask.getTaskName());
            CreativeToolLog.info(sb.toString());
        } catch (Exception e) {
            performanceTask.onExecFailed(e);
        }
    }
}
