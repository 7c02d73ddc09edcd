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
        // The key and the tag are passed through as given. The returned value is not kept by this
        // task.
        VideoPreloadManagerAsync.getSession(async).getCachedValue(key, tag);
    }

    public final VideoPreloadManagerAsync async;
}
