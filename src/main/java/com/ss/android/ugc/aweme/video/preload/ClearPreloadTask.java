/*
 * Runnable that clears the session when run; the session is looked up at run time, and
 * ScheduleClearTask posts this task to the manager's handler.
 */
package com.ss.android.ugc.aweme.video.preload;

/**
 * Clears the session.
 */
public final class ClearPreloadTask implements Runnable {
    public ClearPreloadTask(final VideoPreloadManagerAsync async) {
        this.async = async;
    }

    @Override
    public final void run() {
        VideoPreloadManagerAsync.getSession(async).clearAll();
    }

    public final VideoPreloadManagerAsync async;
}
