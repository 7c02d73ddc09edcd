package com.ss.android.ugc.aweme.video.preload;

/**
 * Removes one preload item by its key on the session.
 */
public final class CancelPreloadTask implements Runnable {
    public final String key;

    /**
     * The key is stored without a null or empty check and passed to the session's evict unchanged.
     */
    public CancelPreloadTask(final VideoPreloadManagerAsync async, final String key) {
        this.async = async;
        this.key = key;
    }

    @Override
    public final void run() {
        VideoPreloadManagerAsync.getSession(async).evict(key);
    }

    public final VideoPreloadManagerAsync async;
}
