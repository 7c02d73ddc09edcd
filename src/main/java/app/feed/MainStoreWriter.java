package app.feed;

import java.util.List;
import java.util.Objects;

// 登记 MAIN 阶段任务
public final class MainStoreWriter extends StageListenerBase {

    @Override
    public void onEnter() {
    }

    @Override
    public void onItemAdded(LegoTaskInfo taskInfo) {
        super.onItemAdded(taskInfo);
        // The task is queued before tracking. A null item throws after it is already queued.
        Lego.processRegistry.addTask(TaskType.MAIN, taskInfo);
        Lego.processRegistry.track(Objects.requireNonNull(taskInfo));
    }

    @Override
    public void onItemsAdded(List<? extends LegoTaskInfo> items) {
        super.onItemsAdded(items);
        // The whole batch is queued first. A null item then stops tracking partway through the
        // list.
        Lego.processRegistry.addTasks(TaskType.MAIN, items);
        for (LegoTaskInfo item : items) {
            Lego.processRegistry.track(Objects.requireNonNull(item));
        }
    }

    @Override
    public void onExit() {
    }

    @Override
    public TaskType getStage() {
        return TaskType.MAIN;
    }
}
