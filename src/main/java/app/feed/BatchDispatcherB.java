/*
 * Forwards each added task, and each non-empty batch, to the idle executor wrapped in a runnable;
 * the single-task path runs the base handling first.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import java.util.List;

// 批量调度 B
public final class BatchDispatcherB extends SparseListenerBase {

    @Override
    public void onItemAdded(LegoTaskInfo taskInfo) {
        super.onItemAdded(taskInfo);
        LegoExecutor.idleExecutor.execute(new ARunnableS2S0100000_1(taskInfo, 201));
    }

    @Override
    public void onItemsAdded(List<? extends LegoTaskInfo> items) {
        // An empty batch returns here, so no runnable is queued.
        if (items.isEmpty()) {
            return;
        }
        LegoExecutor.idleExecutor.execute(new ARunnableS2S0100000_1(items, 199));
    }
}
