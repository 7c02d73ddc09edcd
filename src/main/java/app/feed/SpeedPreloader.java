package app.feed;

import android.os.Message;

/**
 * The creation tool's preload queue: record-page tasks that warm up later pages (their layouts)
 * are submitted here and run in priority order on the dispatcher's worker thread, one task per
 * drain step, so the page being shown is not slowed down.
 */
public final class SpeedPreloader extends PriorityPostponeTaskDispatcher {
    public static final SpeedPreloader INSTANCE = new SpeedPreloader();

    private SpeedPreloader() {
    }

    @Override
    public String getDebugName() {
        return "SpeedPreloader";
    }

    @Override
    public String getTag() {
        return "creative_speed_preloader";
    }

    /** Nothing is sent to the main-thread handler of this queue; its tasks post there themselves. */
    @Override
    public void handleMessage(Message message) {
    }

    /** Queues the task (a P0 task runs at once) and starts a drain of the queue. */
    public void submit(PerformanceTask task) {
        addTask(task);
        performPostPoneStaticTask();
    }
}
