/*
 * A thread that sets its own priority as it starts running: -19 for the "NetImmediate" factory
 * prefix, otherwise Android's background priority, and then it runs its target.
 */
package app.feed;

import android.os.Process;

public final class NamedThread extends Thread {
    public ApiExecutorThreadFactory factory;

    public NamedThread(ApiExecutorThreadFactory threadFactory, Runnable target, String name2) {
        super(target, name2);
        this.factory = threadFactory;
    }

    public final void run() {
        if ("NetImmediate".equals(this.factory.namePrefix)) {
            Process.setThreadPriority(-19);
        } else {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        }
        super.run();
    }
}
