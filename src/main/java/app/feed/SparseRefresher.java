/*
 * Queues added tasks on the idle executor and, one second after entering, submits SPARSE tasks
 * from the service registry to the request executor one per message, reposting every two seconds
 * while any remain.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Message;

import java.util.List;

// 稀疏刷新器
public final class SparseRefresher extends SparseListenerBase implements Handler.Callback {

    public UniqueHandler handler = new UniqueHandler(this);

    @Override
    public void onEnter() {
        // In this class only onEnter and handleMessage post 1203; the add callbacks do not.
        handler.sendUniqueDelayed(1203, 1000L);
    }

    @Override
    public void onItemAdded(LegoTaskInfo taskInfo) {
        super.onItemAdded(taskInfo);
        LegoExecutor.idleExecutor.execute(new ARunnableS2S0100000_1(taskInfo, 203));
    }

    @Override
    public void onItemsAdded(List<? extends LegoTaskInfo> items) {
        if (items.isEmpty()) {
            return;
        }
        LegoExecutor.idleExecutor.execute(new ARunnableS2S0100000_1(items, 202));
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (Lego.serviceRegistry.hasTasks(LegoTaskType.SPARSE)) {
            ChainedTask task = Lego.serviceRegistry.nextTask(LegoTaskType.SPARSE);
            if (task != null) {
                LegoExecutor.requestExecutor.execute(new ARunnableS2S0100000_1(task, 204));
            }
        }
        if (Lego.serviceRegistry.hasTasks(LegoTaskType.SPARSE)) {
            // Two SPARSE tasks are submitted at 1 s and 3 s after entry; then polling stops.
            handler.sendUniqueDelayed(1203, 2000L);
        }
        return true;
    }
}
