/*
 * Feeds SPARSE tasks from the process registry to the work executor one at a time: an add starts
 * the loop at once if no 1202 message is pending, and each message submits one task and reposts 50
 * ms later while tasks remain.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Message;

import java.util.List;

// SparseItem 任务分发
public final class SparseItemDispatcher extends StageListenerBase implements Handler.Callback {

    public UniqueHandler handler = new UniqueHandler(this);

    @Override
    public TaskType getStage() {
        return TaskType.SPARSE;
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onItemAdded(LegoTaskInfo taskInfo) {
        super.onItemAdded(taskInfo);
        // The pending check keeps repeated adds from posting extra 1202 messages while one is
        // waiting.
        if (Lego.processRegistry.hasTasks(TaskType.SPARSE) && !handler.hasMessages(1202)) {
            handler.sendUniqueDelayed(1202, 0L);
        }
    }

    @Override
    public void onItemsAdded(List<? extends LegoTaskInfo> items) {
        super.onItemsAdded(items);
        if (Lego.processRegistry.hasTasks(TaskType.SPARSE) && !handler.hasMessages(1202)) {
            handler.sendUniqueDelayed(1202, 0L);
        }
    }

    @Override
    public void onExit() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        LegoTask task = Lego.processRegistry.nextTask(TaskType.SPARSE);
        if (task != null) {
            LegoExecutor.workExecutor.execute(new ARunnableS2S0100000_1(task, 205));
        }
        if (Lego.processRegistry.hasTasks(TaskType.SPARSE)) {
            // Three queued tasks are submitted at 0, 50 and 100 ms, after which no message is
            // posted.
            handler.sendUniqueDelayed(1202, 50L);
        }
        return true;
    }
}
