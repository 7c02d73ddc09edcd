package app.lambda;

import app.feed.Lego;
import app.feed.LegoTask;

/**
 * Runnables of a start-up stage, chosen by index: 53 (app-background stage, owner
 * AppBackgroundTask) finishes the Lego task, which runs it (LoadStore.finishTask). The next task
 * waits for the owner's next dispatch.
 */
public final class OwnerTaskRunnable implements Runnable {
    public final LegoTask task;
    public final Object owner;
    public final int index;

    public OwnerTaskRunnable(LegoTask task, Object owner, int index) {
        this.task = task;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 53:
                Lego.processRegistry.finishTask(task);
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
