/*
 * Parked form of setValue: when drained, it posts a PreloadPairTask for the same key and sub-key
 * to the handler thread instead of touching the engine itself.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class DeferredHeaderPostTask implements Runnable {
    public final VideoPreloadManagerAsync async;
    public final String key;
    public final String subKey;

    public DeferredHeaderPostTask(final VideoPreloadManagerAsync async, final String key, final String subKey) {
        this.async = async;
        this.key = key;
        this.subKey = subKey;
    }

    @Override
    public void run() {
        VideoPreloadManagerAsync.postToHandler(async, new PreloadPairTask(async, key, subKey));
    }
}
