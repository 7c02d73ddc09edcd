package app.feed;

import android.os.Process;

public final class PriorityRunnable2 implements Runnable {
    public final Runnable runnable;

    public PriorityRunnable2(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(0);
        this.runnable.run();
    }
}
