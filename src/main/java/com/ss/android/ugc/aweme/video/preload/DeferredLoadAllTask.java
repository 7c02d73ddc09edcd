/*
 * When run, calls pause on the manager's engine, which getSession creates first if none exists
 * yet.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class DeferredLoadAllTask implements Runnable {

    public final VideoPreloadManagerAsync async;

    public DeferredLoadAllTask(final VideoPreloadManagerAsync async) {
        this.async = async;
    }

    @Override
    public void run() {
        VideoPreloadManagerAsync.getSession(async).pause();
    }
}
