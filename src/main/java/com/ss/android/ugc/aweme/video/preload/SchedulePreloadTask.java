package com.ss.android.ugc.aweme.video.preload;

/**
 * Posts a {@link DeferredCancelUrlTask} for the captured key to the manager's handler.
 */
public final class SchedulePreloadTask implements Runnable {
    public final String key;

    public SchedulePreloadTask(final VideoPreloadManagerAsync async, final String key) {
        this.async = async;
        this.key = key;
    }

    @Override
    public final void run() {
        // The key captured at construction is passed unchanged to the posted task, and is read
        // only when the handler runs it.
        VideoPreloadManagerAsync.postToHandler(async, new DeferredCancelUrlTask(async, key));
    }

    public final VideoPreloadManagerAsync async;
}
