package app.lambda;

import app.feed.DelayedStartTask;

/**
 * Runnables posted by tick tasks, chosen by index. 283 is the delayed start of a DelayedStartTask:
 * when it fires, its host runs, unless the task was stopped meanwhile.
 */
public final class TickRunnable implements Runnable {
    public final Object captured;
    public final int index;

    public TickRunnable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 283: {
                DelayedStartTask task = (DelayedStartTask) captured;
                if (task.running) {
                    task.host.execute();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
