/*
 * Base for named units of work with a priority, P1 unless changed. A failure is logged with the
 * task name and the exception's stack trace.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class PerformanceTask {
    public TaskPriority priority = TaskPriority.P1;
    public final Handler mainHandler;

    public abstract void execute();

    public abstract String getTaskName();

    public PerformanceTask() {
        Looper mainLooper = Looper.getMainLooper();
        // Each task gets its own handler on the main looper for posting to the UI thread.
        this.mainHandler = new Handler(mainLooper);
    }

    public TaskPriority getPriority() {
        return this.priority;
    }

    public void onExecFailed(Exception exc) {
        CreativeToolLog.error("av-performance: " + getTaskName() + ", task exec failed, e: " + Log.getStackTraceString(exc));
    }
}
