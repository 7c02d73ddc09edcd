package com.ss.android.ugc.aweme.video.preload;

/**
 * Passes a key and a tag to the session.
 */
public final class PreloadPairTask implements Runnable {
    public final String key;
    public final String tag;

    public PreloadPairTask(final VideoPreloadManagerAsync async, final String key, final String tag) {
        this.async = async;
        this.key = key;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // The deferred form of DeferredHeaderTask: the key and the tag reach the engine's removeKey as given.
        VideoPreloadManagerAsync.getSession(async).removeKey(key, tag);
    }

    public final VideoPreloadManagerAsync async;
}
