package com.ss.android.ugc.aweme.video.preload;

/**
 * Posts a {@link DeferredRemoveCacheTask} for the key to the manager's handler.
 */
public final class ScheduleInvalidateTask implements Runnable {

    public ScheduleInvalidateTask(final VideoPreloadManagerAsync async, final String key) {
        this.async = async;
        this.key = key;
    }

    @Override
    public final void run() {
        // This run only enqueues the task. The key is cleared later, when the handler runs the
        // posted task.
        VideoPreloadManagerAsync.postToHandler(async, new DeferredRemoveCacheTask(async, key));
    }

    public final VideoPreloadManagerAsync async;
    public final String key;
}
