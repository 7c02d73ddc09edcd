/*
 * Submits a callable built from the task name to TaskExecutor, running on AppLogEventTracker's
 * executor.
 */
package app.feed;

import Y.ACallableS0S1000000_1;

public final class TaskLauncher {
    public static void submitTask(String taskName) {
        TaskExecutor.execute(new ACallableS0S1000000_1(taskName, 12), AppLogEventTracker.getExecutor(), null);
    }
}
