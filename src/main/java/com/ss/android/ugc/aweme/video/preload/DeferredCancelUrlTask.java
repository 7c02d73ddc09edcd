/*
 * Runnable that, when run, calls clearKey with its captured key on the manager's engine, which
 * getSession creates on first use.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class DeferredCancelUrlTask implements Runnable {
    public final VideoPreloadManagerAsync async;
    public final String key;

    public DeferredCancelUrlTask(final VideoPreloadManagerAsync async, final String key) {
        this.async = async;
        this.key = key;
    }

    @Override
    public void run() {
        VideoPreloadManagerAsync.getSession(async).clearKey(key);
    }
}
