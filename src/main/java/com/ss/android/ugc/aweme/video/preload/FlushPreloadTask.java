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
        // current at that time.
        VideoPreloadManagerAsync.getSession(async).flush();
    }

    public final VideoPreloadManagerAsync async;
}
