package app.feed;

import Y.ARunnableS0S0201000_1;
import app.lambda.TaskRunnable;

/**
 * A Lego task stage (see MainListenerBase) bound to one TaskType: runTask runs a task on its
 * executor, and dispatchStage / dispatchMessage run the next queued task of the stage, whose
 * runnable re-sends msgWhat on the handler when done.
 */
public abstract class StageListenerBase extends MainListenerBase {
    public abstract TaskType getStage();

    public void runTask(LegoTask task) {
        LegoExecutor.getExecutor(task, false).execute(new TaskRunnable(task, 190));
    }

    public void dispatchStage(TaskType stage, UniqueHandler handler, int msgWhat) {
        if (handler == null) {
            return;
        }
        LegoTask task = Lego.processRegistry.pollTask(stage);
        if (task != null) {
            LegoExecutor.workExecutor.execute(new ARunnableS0S0201000_1(msgWhat, task, handler, 3));
        }
    }

    public void dispatchMessage(TaskType stage, UniqueHandler handler, int msgWhat) {
        dispatchStage(stage, handler, msgWhat);
    }

    /** Tasks are held back for message-driven dispatch during the cold boot. */
    public boolean isDeferredMode() {
        return BootStateManager.isColdBootPhase();
    }
}
