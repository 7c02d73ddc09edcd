// Stand-in for Play Core's internal RemoteTask: one call to a remote Play service. A call that
// throws fails the task it was queued with.
package com.google.android.play.core.a.a;

import app.feed.TaskCompletionSource;

public abstract class r implements Runnable {
    public final TaskCompletionSource taskSource;

    public r(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    public abstract void L();

    @Override
    public final void run() {
        try {
            L();
        } catch (Exception e) {
            if (taskSource != null) {
                taskSource.trySetException(e);
            }
        }
    }
}
