/*
 * Parked by writeChunk while the manager is not enabled. When drained, it posts a PreloadChunkTask
 * to the handler thread with the key, offset, size, index and data. The size slot holds
 * writeChunk's total argument.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class DeferredSaveDataTask implements Runnable {
    public final VideoPreloadManagerAsync async;
    public final String key;
    public final long offset;
    public final long size;
    public final int index;
    public final byte[] data;

    public DeferredSaveDataTask(final VideoPreloadManagerAsync async, final String key, final long offset, final long size, final int index, final byte[] data) {
        this.async = async;
        this.key = key;
        this.offset = offset;
        this.size = size;
        this.index = index;
        this.data = data;
    }

    @Override
    public void run() {
        VideoPreloadManagerAsync.postToHandler(async, new PreloadChunkTask(async, key, offset, size, index, data));
    }
}
