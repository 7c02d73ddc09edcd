/*
 * Queues added tasks on the idle executor and, from one second after entering, polls the service
 * registry every two seconds: while SPARSE tasks remain it only waits, and after that it submits
 * one IDLE task per round to the request executor.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Message;

import java.util.List;

// 稀疏调度器
// 按间隔触发任务
public final class SparseDispatcher extends SparseListenerBase implements Handler.Callback {

    public UniqueHandler handler = new UniqueHandler(this);

    @Override
    public void onEnter() {
        handler.sendUniqueDelayed(1200, 1000L);
    }

    @Override
    public void onItemAdded(LegoTaskInfo taskInfo) {
        super.onItemAdded(taskInfo);
        LegoExecutor.idleExecutor.execute(new ARunnableS2S0100000_1(taskInfo, 192));
    }

    @Override
    public void onItemsAdded(List<? extends LegoTaskInfo> items) {
        if (items.isEmpty()) {
            return;
        }
        LegoExecutor.idleExecutor.execute(new ARunnableS2S0100000_1(items, 191));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg is ignored, so 1200 and 1204 reach the same check.
        if (Lego.serviceRegistry.hasTasks(LegoTaskType.SPARSE)) {
            handler.sendUniqueDelayed(1204, 2000L);
        } else {
            if (Lego.serviceRegistry.hasTasks(LegoTaskType.IDLE)) {
                ChainedTask task = Lego.serviceRegistry.nextTask(LegoTaskType.IDLE);
                if (task != null) {
                    LegoExecutor.requestExecutor.execute(new ARunnableS2S0100000_1(task, 193));
                }
            }
            // Three IDLE tasks with no SPARSE ones are submitted at 0, 2 and 4 s; then polling
            // stops.
            if (Lego.serviceRegistry.hasTasks(LegoTaskType.IDLE)) {
                handler.sendUniqueDelayed(1204, 2000L);
            }
        }
        return true;
    }
}
