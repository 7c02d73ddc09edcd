/*
 * Posted by setValue once the manager is enabled; on the handler thread it calls the engine's
 * removeKey with the captured key and sub-key.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class DeferredHeaderTask implements Runnable {

    public final VideoPreloadManagerAsync async;
    public final String key;
    public final String subKey;

    public DeferredHeaderTask(final VideoPreloadManagerAsync async, final String key, final String subKey) {
        this.async = async;
        this.key = key;
        this.subKey = subKey;
    }

    @Override
    public void run() {
        VideoPreloadManagerAsync.getSession(async).removeKey(key, subKey);
    }
}
