/*
 * Runs SPARSE keys from the provider registry one at a time: an add posts message 1202 at once
 * when keys exist and none is pending, and each message submits the next key to the work executor,
 * repeating every 50 ms while keys remain.
 */
package app.feed;

import Y.ARunnableS1S1000000_1;

import android.os.Handler;
import android.os.Message;

import java.util.List;

// String 任务分发
// 字符串参数任务调度
public final class SparseStringDispatcher extends MainListenerBase implements Handler.Callback {

    public UniqueHandler handler = new UniqueHandler(this);

    @Override
    public void onEnter() {
    }

    @Override
    public void onItemAdded(LegoTaskInfo taskInfo) {
        super.onItemAdded(taskInfo);
        if (Lego.providerRegistry.hasKeys(TaskType.SPARSE) && !handler.hasMessages(1202)) {
            handler.sendUniqueDelayed(1202, 0L);
        }
    }

    @Override
    public void onItemsAdded(List<? extends LegoTaskInfo> items) {
        super.onItemsAdded(items);
        if (Lego.providerRegistry.hasKeys(TaskType.SPARSE) && !handler.hasMessages(1202)) {
            handler.sendUniqueDelayed(1202, 0L);
        }
    }

    @Override
    public void onExit() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        String key = Lego.providerRegistry.nextKey(TaskType.SPARSE);
        // A null key submits nothing, but the loop still reposts if hasKeys reports more.
        if (key != null) {
            LegoExecutor.workExecutor.execute(new ARunnableS1S1000000_1(key, 6));
        }
        if (Lego.providerRegistry.hasKeys(TaskType.SPARSE)) {
            handler.sendUniqueDelayed(1202, 50L);
        }
        return true;
    }
}
