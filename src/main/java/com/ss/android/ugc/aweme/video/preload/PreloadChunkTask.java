/*
 * Holds one cache write until it runs. The constructor captures the key, offset, size, priority
 * and payload, and run hands all five to the session's writeCache in that order, unchanged.
 */
package com.ss.android.ugc.aweme.video.preload;

/**
 * Writes a chunk of data for a key on the session.
 */
public final class PreloadChunkTask implements Runnable {
    public final String key;

    public final long offset;

    public final long size;

    public final int priority;

    public final byte[] payload;

    public PreloadChunkTask(final VideoPreloadManagerAsync async, final String key,
                            final long offset, final long size, final int priority, final byte[] payload) {
        this.async = async;
        this.key = key;
        this.offset = offset;
        this.size = size;
        this.priority = priority;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The session is fetched here, not in the constructor, so the write goes to whichever
        // session is current when the task executes.
        VideoPreloadManagerAsync.getSession(async).writeCache(key, offset, size, priority, payload);
    }

    public final VideoPreloadManagerAsync async;
}
