/*
 * A PlayerTask that carries one cache write (source id, offset, size, speed and data bytes). When
 * executed, it passes them to the manager engine's writeCache and returns false.
 * VideoPreloadManager.writeChunk builds this task and sends it through dispatch, so the write may
 * run on the work thread or at once.
 */
package com.ss.android.ugc.aweme.video.preload;

import app.feed.PlayerTask;

public final class PreloadCacheWriteTask extends PlayerTask {

    public VideoPreloadManager manager;
    public String sourceId;
    public long offset;
    public long size;
    public int speed;
    public byte[] data;

    public PreloadCacheWriteTask(final VideoPreloadManager manager, final String sourceId, final long offset, final long size, final int speed, final byte[] data) {
        super((byte) 0);
        this.manager = manager;
        this.sourceId = sourceId;
        this.offset = offset;
        this.size = size;
        this.speed = speed;
        this.data = data;
    }

    @Override
    public final boolean execute() {
        this.manager.getPreloader().writeCache(this.sourceId, this.offset, this.size, this.speed, this.data);
        return false;
    }

}
