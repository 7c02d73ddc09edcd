/*
 * Parked by removeItem while not enabled; when drained, it posts a DeferredStopUrlTask for the
 * same key, so the deletion runs on the handler thread.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class DeferredUrlPostTask implements Runnable {
    public final VideoPreloadManagerAsync async;
    public final String key;

    public DeferredUrlPostTask(final VideoPreloadManagerAsync async, final String key) {
        this.async = async;
        this.key = key;
    }

    @Override
    public void run() {
        VideoPreloadManagerAsync.postToHandler(async, new DeferredStopUrlTask(async, key));
    }
}
