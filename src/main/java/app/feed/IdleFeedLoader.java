/*
 * Dispatches IDLE-stage tasks from the process registry: adding tasks posts message 1200 at once
 * when dispatch is allowed, and each message sends the next IDLE task to the work executor. An
 * idle handler is also registered on the constructing thread's message queue.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

// IDLE 阶段任务分发
public final class IdleFeedLoader extends StageListenerBase implements Handler.Callback {

    public UniqueHandler handler = new UniqueHandler(this);
    public boolean idleReady;

    public IdleFeedLoader() {
        // Looper.myQueue() needs a Looper on the current thread, so this must be constructed on
        // such a thread.
        Looper.myQueue().addIdleHandler(new IdleQueueHandler(this));
    }

    private boolean canRunIdle() {
        // With the flag on, tasks wait until onEnter has set idleReady; with it off, any queued
        // IDLE task is enough.
        if (((Boolean) LegoStartupExperimentFlags.flagF.getValue()).booleanValue()) {
            return idleReady && Lego.processRegistry.hasTasks(TaskType.IDLE);
        }
        return Lego.processRegistry.hasTasks(TaskType.IDLE);
    }

    @Override
    public TaskType getStage() {
        return TaskType.IDLE;
    }

    @Override
    public void onEnter() {
        idleReady = true;
    }

    @Override
    public void onItemAdded(LegoTaskInfo taskInfo) {
        super.onItemAdded(taskInfo);
        if (canRunIdle()) {
            handler.sendUniqueDelayed(1200, 0L);
        }
    }

    @Override
    public void onItemsAdded(List<? extends LegoTaskInfo> items) {
        super.onItemsAdded(items);
        if (canRunIdle()) {
            handler.sendUniqueDelayed(1200, 0L);
        }
    }

    @Override
    public void onExit() {
        idleReady = false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        dispatchIdleTask();
        return true;
    }

    public void dispatchIdleTask() {
        LegoTask task = Lego.processRegistry.nextTask(TaskType.IDLE);
        if (task != null) {
            LegoExecutor.workExecutor.execute(new ARunnableS0S0200000_1(task, this, 54));
        }
    }
}
