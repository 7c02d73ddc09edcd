/*
 * Running this loads nothing itself; it only queues a new DeferredLoadAllTask on the manager's
 * handler, which does the work when it runs later.
 */
package com.ss.android.ugc.aweme.video.preload;

/**
 * Posts a {@link DeferredLoadAllTask} to the manager's handler.
 */
public final class ScheduleLoadTask implements Runnable {

    public ScheduleLoadTask(final VideoPreloadManagerAsync async) {
        this.async = async;
    }

    @Override
    public final void run() {
        VideoPreloadManagerAsync.postToHandler(async, new DeferredLoadAllTask(async));
    }

    public final VideoPreloadManagerAsync async;
}
