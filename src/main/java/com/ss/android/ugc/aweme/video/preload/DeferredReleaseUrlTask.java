/*
 * Posted by removeItem when the manager is enabled; on the handler thread it calls deleteCache for
 * the key on the engine.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class DeferredReleaseUrlTask implements Runnable {

    public final VideoPreloadManagerAsync async;
    public final String key;

    public DeferredReleaseUrlTask(final VideoPreloadManagerAsync async, final String key) {
        this.async = async;
        this.key = key;
    }

    @Override
    public void run() {
        VideoPreloadManagerAsync.getSession(async).deleteCache(key);
    }
}
