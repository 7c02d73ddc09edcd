/*
 * Wraps a task so it runs at thread priority 0, Android's default level, on whichever thread
 * executes it.
 */
package app.feed;

import android.os.Process;

public final class DefaultPriorityRunnable implements Runnable {
    public final Runnable runnable;

    public DefaultPriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(0);
        this.runnable.run();
    }
}
