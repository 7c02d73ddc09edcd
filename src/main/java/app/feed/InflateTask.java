package app.feed;

import java.util.List;

/**
 * The INFLATE stage: its tasks are activity tasks, kept in Lego's TaskCache and prepared on first
 * request; find hands out the prepared task.
 */
public final class InflateTask extends MainListenerBase {
    @Override
    public LegoTaskInfo find(LegoTaskInfo task) {
        return Lego.taskCache.<ActivityTask>getTask(task.getKey());
    }

    @Override
    public void onItemAdded(LegoTaskInfo task) {
        Lego.INSTANCE.addTask((ActivityTask) task);
    }

    @Override
    public void onItemsAdded(List<? extends LegoTaskInfo> tasks) {
        for (LegoTaskInfo task : tasks) {
            onItemAdded(task);
        }
    }
}
