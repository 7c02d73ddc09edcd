package app.feed;

import Y.ARunnableS0S0201000_1;

import java.util.List;

/**
 * A Lego task stage (see MainListenerBase) bound to one TaskType: the tasks added to it are kept
 * in Lego.processRegistry under that type, runTask runs a task on its executor unless the
 * registry has run it already, and dispatchStage / dispatchMessage run the next queued task of
 * the stage, whose runnable re-sends msgWhat on the handler when done.
 */
public abstract class StageListenerBase extends MainListenerBase {
    public abstract TaskType getStage();

    @Override
    public void onItemAdded(LegoTaskInfo task) {
        Lego.processRegistry.addTask(getStage(), task);
    }

    @Override
    public void onItemsAdded(List<? extends LegoTaskInfo> tasks) {
        Lego.processRegistry.addTask(getStage(), tasks);
    }

    public void runTask(LegoTask task) {
        LegoExecutor.getExecutor(task, false).execute(() -> Lego.processRegistry.track(task));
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
