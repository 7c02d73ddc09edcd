/*
 * Running this clears nothing itself; it queues a fresh ClearPreloadTask on the manager's handler,
 * and the clear happens when that task runs.
 */
package com.ss.android.ugc.aweme.video.preload;

/**
 * Posts a {@link ClearPreloadTask} to the manager's handler.
 */
public final class ScheduleClearTask implements Runnable {
    public ScheduleClearTask(final VideoPreloadManagerAsync async) {
        this.async = async;
    }

    @Override
    public final void run() {
        VideoPreloadManagerAsync.postToHandler(async, new ClearPreloadTask(async));
    }

    public final VideoPreloadManagerAsync async;
}
