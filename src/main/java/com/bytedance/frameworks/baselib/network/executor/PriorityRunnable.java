/*
 * Wraps a task so that the running thread's Android priority is set from the task's type before
 * the task runs, and any Throwable the task throws is swallowed.
 */
package com.bytedance.frameworks.baselib.network.executor;

import android.os.Process;

import app.feed.OkDnsIoPriority;
import app.feed.TaskType;

public final class PriorityRunnable implements Runnable {
    public final OkDnsIoPriority taskType;
    public final Runnable task;

    public PriorityRunnable(OkDnsIoPriority okDnsIoPriority, Runnable runnable) {
        this.taskType = okDnsIoPriority;
        this.task = runnable;
    }

    public final void run() {
        OkDnsIoPriority okDnsIoPriority = this.taskType;
        Runnable runnable = this.task;
        TaskType taskType = okDnsIoPriority.type;
        // Network and HttpDNS tasks use the configured priority, everything else runs in the background.
        if (taskType == TaskType.HTTPDNS_IO || taskType == TaskType.HTTPDNS_TIMER || taskType == TaskType.NETWORK) {
            // The priority is read from the shared threadCount value on every run, so a change to
            // it affects tasks that start afterwards.
            Process.setThreadPriority(OkDnsIoPriority.threadCount.get());
        } else {
            Process.setThreadPriority(10);
        }
        // Failures end silently here instead of reaching the executor; the priority set above
        // stays on the thread after the task finishes.
        try {
            runnable.run();
        } catch (Throwable unused) {
        }
    }
}
