/*
 * Parked by evict while not enabled; when drained, it posts a RemovePreloadTask for the key to the
 * handler thread rather than calling the engine.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class DeferredUrlTask implements Runnable {

    public final VideoPreloadManagerAsync async;
    public final String key;

    public DeferredUrlTask(final VideoPreloadManagerAsync async, final String key) {
        this.async = async;
        this.key = key;
    }

    @Override
    public void run() {
        VideoPreloadManagerAsync.postToHandler(async, new RemovePreloadTask(async, key));
    }
}
