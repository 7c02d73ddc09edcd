/*
 * Posted by stop once the manager is enabled; on the handler thread it calls clearAll on the
 * engine.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class DeferredInitTask implements Runnable {

    public final VideoPreloadManagerAsync async;

    public DeferredInitTask(final VideoPreloadManagerAsync async) {
        this.async = async;
    }

    @Override
    public void run() {
        VideoPreloadManagerAsync.getSession(async).clearAll();
    }
}
