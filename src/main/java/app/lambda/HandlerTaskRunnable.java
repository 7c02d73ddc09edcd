package app.lambda;

import app.feed.Lego;
import app.feed.LegoTask;
import app.feed.UniqueHandler;

/**
 * Runnables of the start-up stages that drive their stage's handler, chosen by index. 3 runs the
 * Lego task with the application context, marks it finished and sends msgWhat at once for the
 * next one.
 */
public final class HandlerTaskRunnable implements Runnable {
    public final int msgWhat;
    public final LegoTask task;
    public final UniqueHandler handler;
    public final int index;

    public HandlerTaskRunnable(int msgWhat, LegoTask task, UniqueHandler handler, int index) {
        this.msgWhat = msgWhat;
        this.task = task;
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 3:
                task.run(Lego.appContext);
                Lego.processRegistry.finishTask(task);
                handler.sendUniqueDelayed(msgWhat, 0L);
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
