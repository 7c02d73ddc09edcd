package com.ss.android.ugc.aweme.video.preload;

/**
 * Flushes the session.
 */
public final class FlushPreloadTask implements Runnable {

    public FlushPreloadTask(final VideoPreloadManagerAsync async) {
        this.async = async;
    }

    @Override
    public final void run() {
        // The session is looked up when the task runs, so the flush goes to whichever session is
        // current at that time. It is the same engine call as DeferredLoadAllTask, the deferred form
        // of start (as stop posts clearAll in both of its forms).
        VideoPreloadManagerAsync.getSession(async).pause();
    }

    public final VideoPreloadManagerAsync async;
}
