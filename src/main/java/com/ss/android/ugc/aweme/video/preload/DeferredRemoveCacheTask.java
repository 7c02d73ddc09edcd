/*
 * Posted by invalidate when the manager is enabled; on the handler thread it calls clearKey on the
 * engine for the video id.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class DeferredRemoveCacheTask implements Runnable {

    public final VideoPreloadManagerAsync async;
    public final String key;

    public DeferredRemoveCacheTask(final VideoPreloadManagerAsync async, final String key) {
        this.async = async;
        this.key = key;
    }

    @Override
    public void run() {
        VideoPreloadManagerAsync.getSession(async).clearKey(key);
    }
}
