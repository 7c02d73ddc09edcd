/*
 * Base for dispatchers that defer work by priority. P0 tasks run at once, and P1 to P3 tasks wait
 * in one DedupTaskQueue per priority. A self-reposting worker-handler message drains the queues
 * one task per message. performPostPoneStaticTask starts the loop after 200 ms. Each processTasks
 * call runs the next task, then posts again 100 ms later. pause and resume only gate that loop.
 */
package app.feed;

import android.os.Message;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PriorityPostponeTaskDispatcher {
    public final LazyValue auxLazy = LazyFactory.lazy(new LazyInitializer(this, 221));
    public boolean paused;

    /**
     * Both handlers are created on first access through getCallbackHandler and getHandler.
     */
    public final LazyValue callbackHandlerLazy = LazyFactory.lazy(new LazyInitializer(this, 219));
    public final LazyValue handlerLazy = LazyFactory.lazy(new LazyInitializer(this, 220));
    public final Map<TaskPriority, DedupTaskQueue<PerformanceTask>> taskQueues = new LinkedHashMap();

    public abstract String getDebugName();

    public abstract String getTag();

    public abstract void handleMessage(Message message);

    public void addTask(PerformanceTask taskExecutor) {
        CreativeToolLog.info(getDebugName() + ", addPostPoneTask, task: " + taskExecutor.getTaskName() + ", priority: " + taskExecutor.getPriority());
        // A priority outside P0 to P3 reaches default, and the task is dropped.
        switch (taskExecutor.getPriority()) {
            case P0:
                PerformanceTaskRunner.runTask(taskExecutor);
                return;
            case P1:
            case P2:
            case P3: {
                // One queue per priority, created on first use
                TaskPriority priority = taskExecutor.getPriority();
                DedupTaskQueue<PerformanceTask> queue = this.taskQueues.get(priority);
                if (queue == null) {
                    queue = new DedupTaskQueue<>();
                    this.taskQueues.put(priority, queue);
                }
                // A task whose class already waits in the same priority queue is dropped, because
                // offerTask returns false and the result is ignored.
                queue.offerTask(taskExecutor);
                return;
            }
            default:
                return;
        }
    }

    public final void processTasks(Message message) {
        // Other message codes, and messages arriving while paused, are ignored without posting a
        // new one. After resume, the loop restarts only when performPostPoneStaticTask posts
        // again.
        if (message.what == TaskExecFlag.TASK_EXEC - 1 && !this.paused) {
            // Take the next task from the highest non-empty priority (P1, then P2, then P3)
            DedupTaskQueue dedupTaskQueue = (DedupTaskQueue) this.taskQueues.get(TaskPriority.P1);
            PerformanceTask performanceTask = null;
            if (dedupTaskQueue == null || (performanceTask = (PerformanceTask) dedupTaskQueue.pollTask()) == null) {
                DedupTaskQueue dedupTaskQueue2 = (DedupTaskQueue) this.taskQueues.get(TaskPriority.P2);
                if (dedupTaskQueue2 == null || (performanceTask = (PerformanceTask) dedupTaskQueue2.pollTask()) == null) {
                    DedupTaskQueue dedupTaskQueue3 = (DedupTaskQueue) this.taskQueues.get(TaskPriority.P3);
                    if (dedupTaskQueue3 == null || (performanceTask = (PerformanceTask) dedupTaskQueue3.pollTask()) == null) {
                        // With every queue empty the loop stops here and posts nothing further.
                        return;
                    }
                }
            }
            CreativeToolLog.info(getDebugName() + ", processTasks, task: " + performanceTask.getTaskName() + ", priority: " + performanceTask.getPriority());
            try {
                PerformanceTaskRunner.runTask(performanceTask);
            } catch (Exception e) {
                CreativeToolLog.error(getDebugName() + ", task exec failed, task: " + performanceTask.getTaskName() + ", " + Log.getStackTraceString(e));
                // The exception is rethrown after logging, so no follow-up message is posted and
                // the loop stops.
                throw e;
            }
            WorkerThreadHandler handler = getHandler();
            Message obtain = Message.obtain();
            obtain.what = TaskExecFlag.TASK_EXEC - 1;
            // Posting a new message instead of looping lets other worker-handler messages run
            // between tasks, at least 100 ms apart.
            handler.sendMessageDelayed(obtain, 100);
        }
    }

    public final WorkerThreadHandler getHandler() {
        return (WorkerThreadHandler) this.handlerLazy.getValue();
    }

    public final MainThreadHandler getCallbackHandler() {
        return (MainThreadHandler) this.callbackHandlerLazy.getValue();
    }

    public final void clearTasks() {
        // Queued tasks are discarded, not run, and removeCallbacksAndMessages(null) also cancels
        // any pending drain message.
        this.taskQueues.clear();
        getCallbackHandler().removeCallbacksAndMessages(null);
        getHandler().removeCallbacksAndMessages(null);
    }

    public final void pause() {
        this.paused = true;
    }

    public final void resume() {
        this.paused = false;
    }

    public final void performPostPoneStaticTask() {
        CreativeToolLog.info(getDebugName() + ", postponeTask, task size: " + this.taskQueues.size());
        WorkerThreadHandler handler = getHandler();
        Message obtain = Message.obtain();
        obtain.what = TaskExecFlag.TASK_EXEC - 1;
        handler.sendMessageDelayed(obtain, 200);
    }
}
